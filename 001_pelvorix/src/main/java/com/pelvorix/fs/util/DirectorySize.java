package com.pelvorix.fs.util;

import java.io.File;

/**
 * What a folder holds, counted down through its subfolders.
 */
public class DirectorySize {
    public final File dir;
    public final long size;
    private final int fileCount;

    public DirectorySize(File dir, long size, int fileCount) {
        this.dir = dir;
        this.size = size;
        this.fileCount = fileCount;
    }

    public int getFileCount() {
        return fileCount;
    }
}
