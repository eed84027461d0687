/*
 * Runs when the delete question is confirmed. The dialog closes and selection mode ends. A
 * FileDeleteTask for the files is then set up with a TaskUiHandler for its questions and a
 * RefreshViewListener that relists the explorer's folder when the task ends. Its progress dialog
 * is shown before the task starts.
 */
package com.pelvorix.android.pop.view;

import android.content.DialogInterface;

import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.RefreshViewListener;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.task.FileDeleteTask;

import java.util.List;

/**
 * OK of the delete question: deletes the items (or moves them to the recycle bin) through a task
 * with its progress dialog.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final FileExplorerActivity activity;
    final List<FileItem> files;
    /**
     * recycle is the choice deleteFiles made when it built the question, so the message shown and
     * the action taken agree.
     */
    final boolean recycle;

    DeleteConfirmListener(FileExplorerActivity activity, List<FileItem> files, boolean recycle) {
        this.activity = activity;
        this.files = files;
        this.recycle = recycle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.exitSelectionMode();
        FileDeleteTask task = new FileDeleteTask(FileManager.getInstance(), files, false, recycle);
        task.setTaskDecisionListener(new TaskUiHandler(activity));
        task.addPostListener(new RefreshViewListener(activity));
        // The listeners and the progress dialog are attached before execute, so they follow the
        // task from its start to its end.
        new TaskProgressDialog(activity, activity.getString(R.string.progress_deleting), task).show();
        task.execute();
    }
}
