/*
 * Receives accelerate service callbacks, forwards server status to the activity's pageHelper, and
 * posts UI work to the main thread. A screen state change updates the scan progress and, when the
 * screen is not shown, dismisses the progress dialog. A cache update first refreshes the server
 * entries and then the views at the network roots.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.app.service.AccelerateCallback;

import java.util.ArrayList;
import java.util.Map;

class ScanCallback implements AccelerateCallback {
	final FileExplorerActivity activity;

	ScanCallback(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void onAccelerateResult(String path, String owner, boolean accepted) {
		activity.pageHelper.updateServer(path, owner, accepted);

	};

	@Override
	public void onScreenStateChanged(boolean shown) {
		activity.runOnUiThread(new DismissProgressRunnable(this, shown));
	}

	@Override
	public void onCacheUpdated(
			ArrayList<com.pelvorix.android.pop.app.core.CacheItem> items,
			Map<String, String> map) {
		// A non-empty map updates servers one path at a time, with accepted set to false and a
		// null owner wherever the map value is null. A null or empty map hands the items list to
		// updateServers instead.
		if (map != null && !map.isEmpty()) {
			for (String path : map.keySet()) {
				String owner = (map.get(path) == null) ? null : map.get(path)
						.toString();
				activity.pageHelper.updateServer(path, owner, false);
			}
		} else {
			activity.pageHelper.updateServers(items);
		}
		activity.runOnUiThread(new RefreshNetworkRunnable(this));
	}

}
