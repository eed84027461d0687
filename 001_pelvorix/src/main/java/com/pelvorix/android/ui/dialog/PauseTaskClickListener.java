package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

/**
 * Pause button: the dialog stays open and shows Resume once the task has paused.
 */
class PauseTaskClickListener implements DialogInterface.OnClickListener {
    final TaskProgressDialog dialog;

    PauseTaskClickListener(TaskProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.task.requestPause();
    }
}
