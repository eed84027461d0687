package com.pelvorix.io.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of an archive, as a File whose path is the entry's path inside the archive ("/" for
 * the root, "/dir/name" below it). Folders know their children, so the tree lists without the
 * archive.
 */
public class ArchiveEntryFile extends File {
    private final ArchiveEntryFile parent;
    private final boolean directory;
    private final List<ArchiveEntryFile> children = new ArrayList<ArchiveEntryFile>();
    long size;
    long time;
    boolean encrypted;

    public ArchiveEntryFile(ArchiveEntryFile parent, String path, boolean directory) {
        super(path);
        this.parent = parent;
        this.directory = directory;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setInfo(long size, long time, boolean encrypted) {
        this.size = size;
        this.time = time;
        this.encrypted = encrypted;
    }

    @Override
    public String getAbsolutePath() {
        return getPath();
    }

    @Override
    public File getParentFile() {
        return parent;
    }

    @Override
    public boolean isDirectory() {
        return directory;
    }

    @Override
    public boolean isFile() {
        return !directory;
    }

    @Override
    public boolean exists() {
        return true;
    }

    @Override
    public long length() {
        return size;
    }

    @Override
    public long lastModified() {
        return time;
    }

    @Override
    public File[] listFiles() {
        return children.toArray(new File[children.size()]);
    }
}
