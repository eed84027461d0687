package com.pelvorix.fs.impl.adb;

import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileType;

/**
 * A file or folder on an ADB device, with the size and time its sync service gave.
 */
public class AdbFile extends BaseFileItem {

    AdbFile(String path, AdbEntry entry) {
        super(path, entry.isDirectory() ? FileType.FOLDER : FileType.FILE, FileItem.nameOf(path));
        size = entry.isDirectory() ? 0 : entry.size;
        lastModified = entry.time * 1000;
    }
}
