package com.pelvorix.fs.impl.netfs;

import com.pelvorix.android.pop.netfs.NetFileInfo;
import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileType;

/**
 * A file or folder on a net drive, with what the drive told of it.
 */
public class NetFileItem extends BaseFileItem {

    public NetFileItem(String path, FileType type) {
        super(path);
        this.type = type;
    }

    public NetFileItem(String path, NetFileInfo info) {
        super(path);
        type = info.isDirectory ? FileType.FOLDER : FileType.FILE;
        size = info.isDirectory ? 0 : info.size;
        lastModified = info.lastModifiedTime;
    }
}
