/*
 * Launches one selected APK through a background task shown in a progress dialog, then leaves
 * selection mode. The item comes from the owner's selected list, and the activity singleton
 * supplies the strings and the dialog parent.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.android.util.FileTypeUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.task.AdbLaunchTask;

class AdbLaunchMenuListener implements MenuItem.OnMenuItemClickListener {
	private final BrowserMenuContext owner;
	
	AdbLaunchMenuListener(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
        // Runs only when exactly one item is selected and its path is an APK. Two items or a
        // non-APK skip straight to the exit below without any task.
        if(owner.selectedItems.size() == 1 && FileTypeUtils.isApk(((FileItem) owner.selectedItems.get(0)).getAbsolutePath())){
            FileExplorerActivity ct = FileExplorerActivity.getInstance();
            AdbLaunchTask ft = new AdbLaunchTask((FileItem) owner.selectedItems.get(0));
            ft.setDescription(String.format(ct.getString(R.string.adb_launch_task_description), PathUtils.getFileName(((FileItem) owner.selectedItems.get(0)).getAbsolutePath())));
            // The decision listener and the progress dialog are attached before execute() starts
            // the task.
            ft.setTaskDecisionListener(new TaskUiHandler(ct));
            new TaskProgressDialog(ct, ct.getString(R.string.action_launch), ft).show();
            ft.execute();
        }
        // Selection mode is exited on both branches.
        owner.activity.exitSelectionMode();
		return true;
	}
}
