/*
 * Handles a pick from the file chooser opened by NewFolderListener. The chosen item, wrapped in a
 * one-element list, goes to an ApkInstallTask that targets the explorer's current directory. A
 * progress dialog with a copying message is tied to the task, the task runs, and the chooser
 * closes. The task's decisions are routed to a TaskUiHandler on the explorer activity.
 */
package com.pelvorix.android.ui.menu;

import java.util.ArrayList;

import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.OnFileSelectListener;
import com.pelvorix.android.widget.FileChooserDialog;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.task.ApkInstallTask;

class CopyToFolderCallback implements OnFileSelectListener {
    final NewFolderListener creator;
    final FileChooserDialog dialog;

    CopyToFolderCallback(NewFolderListener listener, FileChooserDialog chooser) {
        this.creator = listener;
        this.dialog = chooser;
    }

    @Override
    public void onFileSelected(FileItem paramFileItem) {
        FileExplorerActivity localFileExplorerActivity = FileExplorerActivity.getInstance();
        // The current directory serves both as the reference for the path check and as the task's
        // target.
        FileItem localFileItem = localFileExplorerActivity.getCurrentDirectory();


        // A pick inside the current directory is refused with a toast. The chooser stays open so
        // another item can be picked.
        if (PathUtils.isParentOrSelf(localFileItem.getAbsolutePath(), paramFileItem.getAbsolutePath())) {
            ToastHelper.showResText(localFileExplorerActivity, R.string.message_invalid_path, 1);
        } else {
            ArrayList<FileItem> localArrayList = new ArrayList<>();
            localArrayList.add(paramFileItem);
            ApkInstallTask localApkInstallTask = new ApkInstallTask(localArrayList, localFileItem, false);

            // The description fills a format string with the display name of the current
            // directory, not of the picked item.
            localApkInstallTask.setDescription(String.format(this.creator.host.activity.getString(R.string.adb_install_task_description), PathUtils.getDisplayName(localFileItem.getAbsolutePath())));

            localApkInstallTask.setTaskDecisionListener(new TaskUiHandler(localFileExplorerActivity));

            TaskProgressDialog progressDialog = new TaskProgressDialog(localFileExplorerActivity, localFileExplorerActivity.getString(R.string.progress_copying), localApkInstallTask);

            // The dialog is shown and attached to the task before execute starts it.
            progressDialog.show();
            localApkInstallTask.setProgressDialog(progressDialog);
            localApkInstallTask.execute();

            this.dialog.dismiss();
        }
    }
}
