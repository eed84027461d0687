package com.pelvorix.fs;

import java.util.HashMap;
import java.util.Map;

/**
 * One file or folder of any file system. path is the item's path in its file system (scheme
 * included); absolutePath is where its data lives, the same path unless a file system wraps
 * another one.
 */
public abstract class FileItem {
    protected String path;
    protected String absolutePath;
    protected String name;
    protected FileType type = FileType.FILE;
    protected long size;
    protected long lastModified;
    private Map<String, Object> extras;

    protected FileItem(String path) {
        this.path = path;
        this.absolutePath = path;
        this.name = nameOf(path);
    }

    /**
     * The last segment of a path, trailing slashes ignored: "smb://host/share/" gives "share"; a
     * root ("/", "smb://") gives itself.
     */
    public static String nameOf(String path) {
        if (path == null) {
            return null;
        }
        String p = path;
        while (p.length() > 1 && p.endsWith("/") && !p.endsWith("://")) {
            p = p.substring(0, p.length() - 1);
        }
        int slash = p.lastIndexOf('/');
        return slash < 0 || p.length() == 1 || p.endsWith("://") ? p : p.substring(slash + 1);
    }

    public String getPath() {
        return path;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FileType getFileType() {
        return type;
    }

    public void setFileType(FileType type) {
        this.type = type;
    }

    public long length() {
        return size;
    }

    public long lastModified() {
        return lastModified;
    }

    public Object getExtra(String key) {
        return extras == null ? null : extras.get(key);
    }

    public void putExtra(String key, Object value) {
        if (extras == null) {
            extras = new HashMap<String, Object>();
        }
        extras.put(key, value);
    }

    protected boolean canRead() {
        return true;
    }

    protected boolean canWrite() {
        return true;
    }

    protected boolean canDelete() {
        return canWrite();
    }

    public abstract boolean exists() throws FileSystemException;

    @Override
    public String toString() {
        return path;
    }
}
