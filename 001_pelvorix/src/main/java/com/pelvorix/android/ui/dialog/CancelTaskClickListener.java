package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

/**
 * Cancel button: closes the dialog, stops the task and drops a copy's partly downloaded cache.
 */
class CancelTaskClickListener implements DialogInterface.OnClickListener {
    final TaskProgressDialog dialog;

    CancelTaskClickListener(TaskProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.cancelTask(dialog.task);
        dialog.copyTaskFiles();
    }
}
