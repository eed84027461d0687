package com.pelvorix.android.cleaner.scandisk;

/**
 * A folder the scan meets. type: 0 a folder inside a root, 1 a scan root, 2 a symbolic link.
 */
public class ScanDirectory {
    public final String path;
    public final int type;

    public ScanDirectory(String path, int type) {
        this.path = path;
        this.type = type;
    }
}
