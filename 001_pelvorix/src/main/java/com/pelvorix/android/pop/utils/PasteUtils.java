package com.pelvorix.android.pop.utils;

import android.app.Activity;

import com.pelvorix.android.pop.OpenPathHelper;
import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.task.FileCopyTask;
import com.pelvorix.fs.task.FileMoveTask;

import java.util.List;

/**
 * Pasting: copies or moves items into a folder through a task, with its progress dialog and its
 * questions (a name already taken) put to the user.
 */
public final class PasteUtils {
    private PasteUtils() {
    }

    /**
     * With copy false the items are moved. The explorer's folder is shown anew once the task ends,
     * and a target folder not shown is offered to be opened.
     */
    public static void paste(Activity activity, List<FileItem> items, FileItem target, boolean copy) {
        FileCopyTask task;
        if (copy) {
            task = new FileCopyTask(FileManager.getInstance(), items, target);
            task.setDescription(activity.getString(R.string.copy_task_description, target.getName()));
        } else {
            task = new FileMoveTask(FileManager.getInstance(), items, target);
            task.setDescription(activity.getString(R.string.move_task_description));
        }
        task.setTaskDecisionListener(new TaskUiHandler(activity));
        if (activity instanceof FileExplorerActivity) {
            task.addPostListener(new RefreshViewListener((FileExplorerActivity) activity));
            // a target not on screen is offered to be opened once the task is done
            if (!target.getAbsolutePath().equals(((FileExplorerActivity) activity).getCurrentPath())) {
                new OpenPathHelper(activity).watch(task, target.getAbsolutePath());
            }
        }
        new TaskProgressDialog(activity, activity.getString(copy ? R.string.progress_copying : R.string.progress_moving),
                task).show();
        task.execute();
    }
}
