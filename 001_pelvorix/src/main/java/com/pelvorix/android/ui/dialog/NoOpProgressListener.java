/*
 * Operation listener handed to the delete started by StartOperationClickListener; it ignores every
 * status change, so nothing here reacts as the task's state moves.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

class NoOpProgressListener implements OperationListener {
    final StartOperationClickListener clickListener;

    NoOpProgressListener(StartOperationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override // com.pelvorix.task.listener.OperationListener
    public void onTaskStatusChanged(BackgroundTask t, int oldState, int newState) {
    }
}
