package com.pelvorix.fs.impl.wrapper;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemException;

/**
 * A file shown under another scheme: its path is the scheme followed by the wrapped file's
 * absolute path, and everything else is the wrapped file's.
 */
public abstract class WrappedFileItem extends FileItem {
    protected final FileItem item;

    public WrappedFileItem(FileItem item) {
        super(item.getAbsolutePath());
        this.item = item;
        this.path = getScheme() + item.getAbsolutePath();
        this.absolutePath = item.getAbsolutePath();
        this.name = item.getName();
        this.type = item.getFileType();
    }

    protected abstract String getScheme();

    @Override
    public long length() {
        return item.length();
    }

    @Override
    public long lastModified() {
        return item.lastModified();
    }

    @Override
    public Object getExtra(String key) {
        return item.getExtra(key);
    }

    @Override
    public void putExtra(String key, Object value) {
        item.putExtra(key, value);
    }

    @Override
    public boolean exists() throws FileSystemException {
        return item.exists();
    }
}
