package com.pelvorix.fs;

/**
 * What an item is: a plain file, a folder, or the root folder of the cloud disk.
 */
public enum FileType {
    FILE,
    FOLDER,
    PCS_ROOT;

    public boolean isDirectory() {
        return this != FILE;
    }
}
