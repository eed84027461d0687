package com.pelvorix.android.cleaner.scandisk;

/**
 * A file or folder found by the scan; a folder's size is 0.
 */
public class ScanEntry {
    public final String path;
    public final long size;
    public final boolean isDirectory;

    public ScanEntry(String path, long size, boolean isDirectory) {
        this.path = path;
        this.size = size;
        this.isDirectory = isDirectory;
    }
}
