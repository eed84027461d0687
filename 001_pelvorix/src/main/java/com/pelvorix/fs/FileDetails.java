package com.pelvorix.fs;

/**
 * What the properties panel shows of one path: its kind, size, times, rights and, for a folder,
 * how many files and folders it holds.
 */
public class FileDetails {
    public final String path;
    public boolean isDirectory;
    public String type;
    public long size;
    public long lastModified;
    public long createdTime;
    public boolean readable = true;
    public boolean writable;
    public boolean hidden;
    public int fileCount;
    public int folderCount;

    public FileDetails(String path) {
        this.path = path;
    }

    /**
     * Names an SMB resource type (the jcifs SmbFile.TYPE_* values).
     */
    public void setType(int smbType) {
        switch (smbType) {
            case 2:
                type = "Workgroup";
                break;
            case 4:
                type = "Server";
                break;
            case 8:
                type = "Share";
                break;
            case 16:
                type = "Named pipe";
                break;
            case 32:
                type = "Printer";
                break;
            case 64:
                type = "Communications device";
                break;
            default:
                type = "Folder";
                break;
        }
    }
}
