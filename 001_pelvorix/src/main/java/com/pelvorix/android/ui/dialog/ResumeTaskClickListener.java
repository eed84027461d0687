package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

/**
 * Resume button: the dialog stays open and shows Pause once the task runs again.
 */
class ResumeTaskClickListener implements DialogInterface.OnClickListener {
    final TaskProgressDialog dialog;

    ResumeTaskClickListener(TaskProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.task.requestResume();
    }
}
