/*
 * Uninstalls the selected items over ADB when its menu item is clicked. It copies the selection
 * into a new list for an AdbUninstallTask and names the task after the first selected file. It
 * then shows a progress dialog for the task, starts it and leaves selection mode.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.task.AdbUninstallTask;

import java.util.ArrayList;

class UninstallMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext helper;

    UninstallMenuItemListener(BrowserMenuContext helper) {
        this.helper = helper;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        FileExplorerActivity activity = FileExplorerActivity.getInstance();
        ArrayList files = new ArrayList();
        // The task gets its own list, so later changes to selectedItems do not alter what it
        // receives.
        files.addAll(this.helper.selectedItems);
        AdbUninstallTask task = new AdbUninstallTask(files);
        // get(0) requires at least one selected item; an empty selection throws here before the
        // task starts.
        task.setDescription(String.format(activity.getString(R.string.adb_uninstall_task_description),
                PathUtils.getFileName(((FileItem) this.helper.selectedItems.get(0)).getAbsolutePath())));
        task.setTaskDecisionListener(new TaskUiHandler(activity));
        TaskProgressDialog progressDialog = new TaskProgressDialog(activity, activity.getString(R.string.apk_notify_uninstalling), task);
        progressDialog.show();
        task.execute();
        // Selection mode is exited right after execute is called, while the progress dialog stays
        // up.
        activity.exitSelectionMode();
        return true;
    }
}
