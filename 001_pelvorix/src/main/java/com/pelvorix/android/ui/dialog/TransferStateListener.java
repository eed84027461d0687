/*
 * Refreshes the panel's usage and status when a task's state changes to 4 or 5. All other state
 * values are ignored.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

class TransferStateListener implements OperationListener {
    final PropertyPanel dialog;

    TransferStateListener(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTaskStatusChanged(BackgroundTask task, int oldState, int state) {
        if (state == 4 || state == 5) {
            this.dialog.updateUsage();
            this.dialog.updateStatus();
        }
    }
}
