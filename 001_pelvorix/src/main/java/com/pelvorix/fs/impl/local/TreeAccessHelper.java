package com.pelvorix.fs.impl.local;

import android.content.Intent;

import com.pelvorix.android.pop.app.host.ActivityHost;

/**
 * Asks the user, through the system's folder picker, for write access to a storage's folder tree.
 */
public final class TreeAccessHelper {
    static final int REQUEST_OPEN_TREE = 0x7e1;

    private TreeAccessHelper() {
    }

    public static void requestTreeAccess(ActivityHost host, TreeAccessCallback callback) {
        host.addResultListener(new TreeResultListener(host, callback));
        host.getActivity().startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),
                REQUEST_OPEN_TREE);
    }
}
