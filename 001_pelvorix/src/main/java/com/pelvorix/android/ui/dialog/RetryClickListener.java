package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

/**
 * Retry button: closes the dialog and runs the task again.
 */
class RetryClickListener implements DialogInterface.OnClickListener {
    final TaskProgressDialog dialog;

    RetryClickListener(TaskProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.dismiss();
        dialog.task.execute();
    }
}
