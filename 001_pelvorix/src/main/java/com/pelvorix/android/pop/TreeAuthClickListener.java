/*
 * Positive-button handler for the tree-access dialog. It starts the tree access request with a
 * TreeUriCallback that answers the event later. If the activity is not an ActivityHost or the
 * request throws, it answers at once with result 3.
 */
package com.pelvorix.android.pop;

import android.content.DialogInterface;

import com.pelvorix.android.pop.app.host.ActivityHost;
import com.pelvorix.fs.impl.local.TreeAccessHelper;

class TreeAuthClickListener implements android.content.DialogInterface.OnClickListener {
    final TaskEventRunnable owner;

    TreeAuthClickListener(TaskEventRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Only an ActivityHost can request tree access; any other activity is thrown
            // into the catch and answered with result 3.
            if (this.owner.owner.activity instanceof ActivityHost) {
                // The return skips the catch, the finally still dismisses the dialog, and the
                // reply waits for TreeUriCallback.
                TreeAccessHelper.requestTreeAccess((ActivityHost) this.owner.owner.activity, new TreeUriCallback(this));
                return;
            }
            throw new Exception("unsupported activity for open tree auth");
        } catch (Exception e) {
            this.owner.task.result = 3;
            this.owner.session.sendMessage(5, this.owner.task);
            e.printStackTrace();
        } finally {
            dialog.dismiss();
        }
    }
}
