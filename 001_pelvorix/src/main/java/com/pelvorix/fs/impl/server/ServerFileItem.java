package com.pelvorix.fs.impl.server;

import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileType;

/**
 * A file or folder of an FTP, FTPS, SFTP or WebDAV server, as its listing gave it. Folder paths
 * end with '/'.
 */
public class ServerFileItem extends BaseFileItem {
    public ServerFileItem(String path, boolean folder, long size, long lastModified) {
        super(folder && !path.endsWith("/") ? path + "/" : path);
        type = folder ? FileType.FOLDER : FileType.FILE;
        this.size = folder ? 0 : size;
        this.lastModified = lastModified;
    }
}
