package com.pelvorix.android.util;

/**
 * A folder to open once the current window has finished listing, in it or in a new window.
 */
public class PendingItem {
    public final String path;
    public final boolean newWindow;

    public PendingItem(String path, boolean newWindow) {
        this.path = path;
        this.newWindow = newWindow;
    }
}
