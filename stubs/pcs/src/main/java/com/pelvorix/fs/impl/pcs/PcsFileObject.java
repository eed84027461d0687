package com.pelvorix.fs.impl.pcs;

// Stand-in: a file or folder of the cloud disk (PCS), whose server can't be had; it is the file
// of the same relative path in the local folder that stands in for the account's disk.

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileType;

import java.io.File;

public class PcsFileObject extends FileItem {
    final File file;

    PcsFileObject(String path, File file) {
        super(path);
        this.file = file;
        if (file.isDirectory()) {
            type = FileType.FOLDER;
        }
    }

    @Override
    public FileType getFileType() {
        return type == FileType.PCS_ROOT ? type : file.isDirectory() ? FileType.FOLDER : FileType.FILE;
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
    public boolean exists() {
        return file.exists();
    }
}
