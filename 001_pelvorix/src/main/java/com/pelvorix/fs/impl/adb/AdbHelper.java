package com.pelvorix.fs.impl.adb;

import com.pelvorix.fs.FileSystemManager;

/**
 * Remote devices reached over ADB ("adb://host:port/").
 */
public class AdbHelper {

    /** Whether ADB devices can be opened: a file system for "adb" is registered. */
    public static boolean isAvailable() {
        return FileSystemManager.getInstance().getFileSystem("adb") != null;
    }
}
