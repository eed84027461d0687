package com.pelvorix.fs.task;

/**
 * What a folder holds, counted below it: files, folders, their total size and the room they take
 * on the disk (whole blocks).
 */
public class DirectoryStats {
    public int fileCount;
    public int folderCount;
    public long totalSize;
    public long diskSize;
}
