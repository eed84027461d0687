package com.pelvorix.android.pop.app.service;

import com.pelvorix.android.pop.app.core.CacheItem;

import java.util.ArrayList;
import java.util.Map;

/**
 * Told of a LAN scan for servers and of the servers remembered for the network.
 */
public interface AccelerateCallback {
    /** A server found at path, named owner; accepted when it answered now. */
    void onAccelerateResult(String path, String owner, boolean accepted);

    /** The scan goes on (shown true: its progress stays shown) or has ended (false). */
    void onScreenStateChanged(boolean shown);

    /**
     * The servers known changed: items found by a scan, or (map, path to name) those remembered
     * for the network; both null when none are known any more.
     */
    void onCacheUpdated(ArrayList<CacheItem> items, Map<String, String> map);
}
