package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

/**
 * Cancel button of a retry dialog: the task stays ended, the dialog closes.
 */
class RetryCancelClickListener implements DialogInterface.OnClickListener {
    final TaskProgressDialog dialog;

    RetryCancelClickListener(TaskProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.dismiss();
    }
}
