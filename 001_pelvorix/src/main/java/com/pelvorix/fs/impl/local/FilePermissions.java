package com.pelvorix.fs.impl.local;

/**
 * The mode bits (07777), owner id and group id of a local file. -1 in a field given to
 * LocalFileSystem.setPermissions leaves that part as it is.
 */
public class FilePermissions {
    public int mode;
    public int ownerId;
    public int groupId;

    public FilePermissions(int mode, int ownerId, int groupId) {
        this.mode = mode;
        this.ownerId = ownerId;
        this.groupId = groupId;
    }
}
