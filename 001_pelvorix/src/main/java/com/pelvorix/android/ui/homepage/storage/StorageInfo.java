package com.pelvorix.android.ui.homepage.storage;

/**
 * Sizes for one path. A free value of 0 makes ItemUpdater drop the path and makes getStorageInfo
 * try again.
 */
public class StorageInfo {
    public long free;
    String path;
    public long total;

    public StorageInfo() {
    }
}
