/*
 * Handles the confirm button of the ADB destination chooser. It reads the chosen file and, if its
 * path is an ADB path, builds an ApkInstallTask for the items selected in the parent listener's
 * menu context. It then shows a progress dialog tied to that task, starts the task and dismisses
 * the chooser. If the path is not an ADB path, it only shows an invalid-path toast and does not
 * dismiss the chooser itself.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.widget.FileChooserDialog;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.task.ApkInstallTask;

class AdbInstallDialogListener implements DialogInterface.OnClickListener {
    final AdbInstallMenuItemListener parent;
    final FileChooserDialog dialog;

    AdbInstallDialogListener(AdbInstallMenuItemListener parent, FileChooserDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        FileExplorerActivity activity = FileExplorerActivity.getInstance();
        FileItem target = this.dialog.getSelectedFile();
        // getSelectedFile is dereferenced directly, so the chooser must have a selection when this
        // button fires.
        if (!PathUtils.isAdbPath(target.getAbsolutePath())) {
            ToastHelper.showResText(activity, R.string.message_invalid_path, 1);
        } else {
            // The installer receives the menu context's current selection together with the chosen
            // ADB target.
            ApkInstallTask task = new ApkInstallTask(this.parent.helper.selectedItems, target, false);
            task.setDescription(String.format(activity.getString(R.string.adb_install_task_description),
                    PathUtils.getFileName(target.getAbsolutePath())));
            task.setTaskDecisionListener(new TaskUiHandler(activity));
            TaskProgressDialog progressDialog = new TaskProgressDialog(activity, activity.getString(R.string.progress_copying), task);
            progressDialog.show();
            // The dialog is shown and attached to the task before execute is called.
            task.setProgressDialog(progressDialog);
            task.execute();
            this.dialog.dismiss();
        }
    }
}
