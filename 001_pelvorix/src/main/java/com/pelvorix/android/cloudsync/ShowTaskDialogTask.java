/*
 * Runnable that syncDirectory posts to the UI thread. It binds a progress dialog to the backup
 * task on the FileExplorerActivity instance and shows it only when showDialog is true. Any
 * exception is swallowed, so a failed dialog never stops the task, which runs either way.
 */
package com.pelvorix.android.cloudsync;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.fs.task.CloudBackupTask;

final class ShowTaskDialogTask implements Runnable
{
	final String title;
	final CloudBackupTask task;
	final boolean showDialog;

	ShowTaskDialogTask(String title, CloudBackupTask task, boolean showDialog)
	{
		this.title = title;
		this.task = task;
		this.showDialog = showDialog;
	}

	@Override
	public void run()
	{
		try
		{
			TaskProgressDialog dialog = new TaskProgressDialog(FileExplorerActivity.getInstance(), title, task);

			if (showDialog)
				dialog.show();
		} catch (Exception e)
		{
		}
	}
}
