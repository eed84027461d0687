package com.pelvorix.android.pop.netfs;

/**
 * A file or folder on a net drive, as a net file system lists it. Times are in milliseconds.
 */
public class NetFileInfo {
    public String path;
    public String name;
    public long lastModifiedTime;
    public long size;
    public boolean isDirectory;
    public boolean readable;
    public boolean writable;
    public boolean hidden;
    public int folder_type;
}
