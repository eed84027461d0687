package com.pelvorix.android.ui.pcs;

// Stands in for the cloud disk's (PCS) message badge: its server can't be had, so no message
// from it ever waits.

public class PcsUiHelper {

    /**
     * Whether the cloud disk's icon carries the unread-message badge.
     */
    public static boolean getBadge() {
        return false;
    }
}
