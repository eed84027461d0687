/*
 * Answers the tree-access event once a URI comes back: null sets result 3, while a URI sets result
 * 4 and is stored on the TreeAuthEvent. In both cases the event is sent with code 5.
 */
package com.pelvorix.android.pop;

import android.net.Uri;

import com.pelvorix.fs.impl.local.TreeAccessCallback;
import com.pelvorix.task.event.TreeAuthEvent;

class TreeUriCallback implements TreeAccessCallback {
    final TreeAuthClickListener owner;

    TreeUriCallback(TreeAuthClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTreeUri(Uri uri) {
        if (uri == null) {
            this.owner.owner.task.result = 3;
        } else {
            this.owner.owner.task.result = 4;
            ((TreeAuthEvent) this.owner.owner.task).treeUri = uri;
        }
        this.owner.owner.session.sendMessage(5, this.owner.owner.task);
    }
}
