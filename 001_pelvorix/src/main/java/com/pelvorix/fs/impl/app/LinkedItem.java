package com.pelvorix.fs.impl.app;

/**
 * The other side of an app entry: an installed app's package file, or the installed app of a
 * package file.
 */
public interface LinkedItem {
    String getAppName();

    String getVersionName();

    long getLastModified();

    long getSize();

    /**
     * True when the linked side has the newer version.
     */
    boolean isNewer();
}
