/*
 * Watches the rename task's status. When the status changes to 5 with a result code of 17, it
 * posts a RefreshRunnable to the activity's UI thread, so the hint is shown there whichever thread
 * reports the change.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

class TaskStatusListener implements OperationListener {
	final BatchRenameDialog renameDialog;

	TaskStatusListener(BatchRenameDialog batchRenameDialog) {
		this.renameDialog = batchRenameDialog;
	}

	@Override
	public void onTaskStatusChanged(BackgroundTask task,
			int oldStatus, int newStatus) {
		if (newStatus == 5) {
			if (task.getTaskResult().resultCode == 17) {
				this.renameDialog.activity.runOnUiThread(new RefreshRunnable(this));
			}
		}
	}
}
