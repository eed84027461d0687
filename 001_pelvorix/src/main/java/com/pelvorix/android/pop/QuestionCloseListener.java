/*
 * Listens to a task's status; on status 4 or 5 it dismisses the question dialog on the activity's
 * UI thread.
 */
package com.pelvorix.android.pop;

import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

/**
 * Closes a task's question once the task has ended without its answer (stopped or failed).
 */
class QuestionCloseListener implements OperationListener, Runnable {
    final TaskEventRunnable owner;
    final AppDialog dialog;

    QuestionCloseListener(TaskEventRunnable owner, AppDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onTaskStatusChanged(BackgroundTask task, int oldStatus, int newStatus) {
        if (newStatus == 4 || newStatus == 5) {
            // runOnUiThread runs at once when already on the UI thread and posts otherwise, so the
            // dialog is touched only there.
            owner.owner.activity.runOnUiThread(this);
        }
    }

    @Override
    public void run() {
        // Dismisses only a dialog still showing, so one already answered is left alone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
