/*
 * Connects the accelerate controller interface to the CacheManager singleton. setCallback
 * registers the callback and then immediately reports the cache for the current network key.
 * startAccelerate runs only while the network is connected, and it reports to the listener given
 * at construction rather than to the one passed to setCallback.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.app.core.CacheItem;
import com.pelvorix.android.pop.app.core.CacheManager;
import com.pelvorix.android.pop.app.service.AccelerateCallback;
import com.pelvorix.android.pop.app.service.AccelerateController;
import com.pelvorix.android.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Map;

class SyncListener implements AccelerateController {
	final FileExplorerActivity activity;
	final AccelerateCallback listener;

	SyncListener(FileExplorerActivity a, AccelerateCallback callback) {
		activity = a;
		listener = callback;
	}

	@Override
	public void clearCache() {
		CacheManager.getInstance().clear();
	}

	@Override
	public void setCallback(AccelerateCallback callback) {
		if (CacheManager.getInstance() != null) {
			CacheManager.getInstance().setCallback(callback);
		}
		// Cache entries are looked up per network key, so a different network yields a different
		// map.
		Map<String, String> cacheList = CacheManager.getInstance().getCache(
				NetworkUtils.getNetworkKey());
		if (cacheList != null && !cacheList.isEmpty()) {
			// A non-empty cache first triggers an update with no items and no map.
			callback.onCacheUpdated(null, null);
		}
		// This call is made even when the map is null or empty, in which case ScanCallback falls
		// back to updateServers.
		callback.onCacheUpdated(null, cacheList);

	}

	@Override
	public void startAccelerate(ArrayList<CacheItem> items) {
		if (NetworkUtils
				.isConnected()) {
			CacheManager.getInstance().accelerate(
					NetworkUtils.getNetworkKey(),
					listener, items, true);
		}
	}

	@Override
	public boolean containsItems(ArrayList<CacheItem> items) {
		return CacheManager.getInstance().contains(items);
	}

}
