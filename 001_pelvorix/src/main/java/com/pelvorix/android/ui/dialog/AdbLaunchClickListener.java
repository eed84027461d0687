package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.task.AdbLaunchTask;

/**
 * Dialog button that launches AppInfoDialog's file through AdbLaunchTask and shows the task in a
 * progress dialog.
 */
class AdbLaunchClickListener implements DialogInterface.OnClickListener {
	final AppInfoDialog appInfoDialog;
	
	AdbLaunchClickListener(AppInfoDialog appInfoDialog) {
		this.appInfoDialog = appInfoDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This dialog closes first. The task's decision handler and progress dialog are bound to the
		// FileExplorerActivity instance, not to this dialog.
		dialog.dismiss();

		FileExplorerActivity les = FileExplorerActivity.getInstance();

		AdbLaunchTask task = new AdbLaunchTask(
				this.appInfoDialog.file);
		// The task description puts the file's name into the localized launch text.
		task.setDescription(String.format(this.appInfoDialog.context
				.getString(R.string.adb_launch_task_description),
				PathUtils.getFileName(this.appInfoDialog.file
						.getAbsolutePath())));
		
		task.setTaskDecisionListener(new TaskUiHandler(
				les));
		new TaskProgressDialog(
				les, les.getString(R.string.action_launch),
				task).show();
		task.execute();
	}
}
