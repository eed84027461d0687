/*
 * The positive button of the task-finished dialog: closes the dialog, then opens the finished
 * task's target folder by running OpenPathRunnable at once on the click's thread.
 */
package com.pelvorix.android.pop;

import android.content.DialogInterface;

class OpenFolderClickListener implements DialogInterface.OnClickListener {
    final TaskFinishedRunnable owner;

    OpenFolderClickListener(TaskFinishedRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new OpenPathRunnable(owner.listener.parent, owner.listener.path).run();
    }
}
