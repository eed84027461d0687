package com.pelvorix.fs.task;

import com.pelvorix.fs.FileItem;

/**
 * One item a copy or move works on: the source and the full path it goes to. isCached and
 * cachePath tell of a local copy of a remote source, when one was made.
 */
public class CopyItem {
    public final FileItem sourceFile;
    public String targetPath;
    public long size;
    public boolean isCached;
    public String cachePath;

    public CopyItem(FileItem sourceFile, String targetPath) {
        this.sourceFile = sourceFile;
        this.targetPath = targetPath;
    }
}
