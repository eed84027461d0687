package com.pelvorix.fs.impl.app;

/**
 * The other side of an app: for an installed app its backed-up APK, for a backup the installed
 * app; what it is named, its version, size and time, and whether it is the newer of the two.
 */
public class LinkedItem {
    private final String appName;
    private final String versionName;
    private final long size;
    private final long lastModified;
    private final boolean newer;

    public LinkedItem(String appName, String versionName, long size, long lastModified, boolean newer) {
        this.appName = appName;
        this.versionName = versionName;
        this.size = size;
        this.lastModified = lastModified;
        this.newer = newer;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getSize() {
        return size;
    }

    public long getLastModified() {
        return lastModified;
    }

    public boolean isNewer() {
        return newer;
    }
}
