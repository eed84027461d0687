package com.pelvorix.android.ui.homepage.storage;

/**
 * Sizes for one path, in bytes. A total of 0 makes ItemUpdater drop the path; a free value of 0
 * makes getStorageInfo try again.
 */
public class StorageInfo {
    public long free;
    String path;
    public long total;

    public StorageInfo() {
    }
}
