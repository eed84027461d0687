package com.pelvorix.task.event;

import android.net.Uri;

/**
 * Writing to path needs access to the storage it is on; result 4 and treeUri when granted.
 */
public class TreeAuthEvent extends TaskEvent {
    public final String storageName;
    public final String path;
    public Uri treeUri;

    public TreeAuthEvent(String storageName, String path) {
        super(9);
        this.storageName = storageName;
        this.path = path;
    }
}
