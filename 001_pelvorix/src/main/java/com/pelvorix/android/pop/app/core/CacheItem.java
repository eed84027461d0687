package com.pelvorix.android.pop.app.core;

import com.pelvorix.fs.FileItem;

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

    /** The place at path, named by its last part. */
    public static CacheItem create(String path) {
        return new CacheItem(path, FileItem.nameOf(path));
    }
}
