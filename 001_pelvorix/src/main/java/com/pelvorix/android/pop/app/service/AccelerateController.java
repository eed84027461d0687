package com.pelvorix.android.pop.app.service;

import com.pelvorix.android.pop.app.core.CacheItem;

import java.util.ArrayList;

/**
 * Runs the LAN scans for servers and keeps what they found for each network.
 */
public interface AccelerateController {
    void clearCache();

    /** callback is told of the servers remembered, now and when they change. */
    void setCallback(AccelerateCallback callback);

    /** Scans the hosts of items for servers, or the device's network when items is null. */
    void startAccelerate(ArrayList<CacheItem> items);

    boolean containsItems(ArrayList<CacheItem> items);
}
