package com.pelvorix.fs.impl.local;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileType;

import java.io.File;

/**
 * A file or folder of the device, read from the disk each time it is asked.
 */
public class LocalFileObject extends FileItem {
    private final File file;

    public LocalFileObject(File file) {
        super(file.getAbsolutePath());
        this.file = file;
        this.name = file.getName().length() > 0 ? file.getName() : file.getAbsolutePath();
    }

    public File getFile() {
        return file;
    }

    @Override
    public FileType getFileType() {
        return file.isDirectory() ? FileType.FOLDER : FileType.FILE;
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public long lastModified() {
        return file.lastModified();
    }

    @Override
    protected boolean canRead() {
        return file.canRead();
    }

    @Override
    protected boolean canWrite() {
        return file.canWrite();
    }

    @Override
    public boolean exists() {
        return file.exists();
    }
}
