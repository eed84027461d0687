package com.pelvorix.fs.impl.server;

import com.pelvorix.android.pop.app.core.CacheItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The servers a LAN scan found on the network the device is on (not saved ones): path to the
 * name shown.
 */
public class ScannedServers {
    private static final ScannedServers instance = new ScannedServers();

    private final Map<String, String> servers = new LinkedHashMap<String, String>();
    /** The pages a window opens by name, at their paths. */
    private final Map<String, String> pages = new LinkedHashMap<String, String>();

    private ScannedServers() {
        pages.put("Market", "https://play.google.com/store/apps");
    }

    public static ScannedServers getInstance() {
        return instance;
    }

    /** A server found; accepted when it answered now, else it is remembered from before. */
    public synchronized void updateServer(String path, String owner, boolean accepted) {
        servers.put(path, owner);
    }

    /** The servers a scan found take the place of those known; null: none is known. */
    public synchronized void updateServers(List<CacheItem> items) {
        servers.clear();
        if (items != null) {
            for (CacheItem item : items) {
                servers.put(item.path, item.name);
            }
        }
    }

    synchronized Map<String, String> getServers() {
        return new LinkedHashMap<String, String>(servers);
    }

    /** The path of the named page; null for a name it does not know. */
    public String getPagePath(String name) {
        return pages.get(name);
    }
}
