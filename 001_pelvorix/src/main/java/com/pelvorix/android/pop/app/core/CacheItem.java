package com.pelvorix.android.pop.app.core;

/**
 * A server of the LAN: its path ("smb://host[:port]/") and the name it is shown under.
 */
public class CacheItem {
    public final String path;
    public final String name;

    public CacheItem(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
