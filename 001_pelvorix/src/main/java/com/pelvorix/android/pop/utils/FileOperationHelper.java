package com.pelvorix.android.pop.utils;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.task.DirectoryStats;
import com.pelvorix.fs.task.FileDeleteTask;
import com.pelvorix.task.listener.OperationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File operations started from the dialogs, each a background task.
 */
public class FileOperationHelper {

    /**
     * Deletes the files at paths (into the recycle bin with recycle). With excludeCache the cache,
     * thumbnail and temporary files in local folders are kept, and so are the folders. With
     * showProgress the task shows in dialog, or in a progress dialog of its own when dialog is
     * null (with notifyEnabled a notification too, with retryable a retry on error).
     */
    public static FileDeleteTask deleteFiles(TaskProgressDialog dialog, List<String> paths, boolean showProgress,
                                             boolean recycle, OperationListener listener, boolean notifyEnabled,
                                             boolean excludeCache, boolean retryable) {
        List<FileItem> items = new ArrayList<FileItem>();
        for (String path : paths) {
            File file = new File(path);
            if (excludeCache && file.isDirectory()) {
                addKept(file, items);
            } else {
                FileItem item = FileManager.getInstance().getFileItem(path);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        FileDeleteTask task = new FileDeleteTask(FileManager.getInstance(), items, false, recycle);
        FileExplorerActivity activity = FileExplorerActivity.getInstance();
        task.setDescription(activity.getString(R.string.delete_task_description));
        if (listener != null) {
            task.addTaskStatusChangeListener(listener);
        }
        if (showProgress) {
            if (dialog == null) {
                dialog = new TaskProgressDialog(activity, activity.getString(R.string.progress_deleting), task,
                        notifyEnabled, retryable);
            }
            dialog.show();
        }
        task.execute();
        return task;
    }

    /** The files below folder that are not cache, thumbnail or temporary ones. */
    private static void addKept(File folder, List<FileItem> items) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (DirectoryStats.kindOf(child.getName(), child.isDirectory(), DirectoryStats.KIND_OTHER)
                    != DirectoryStats.KIND_OTHER) {
                continue;
            }
            if (child.isDirectory()) {
                addKept(child, items);
            } else {
                items.add(new LocalFileObject(child));
            }
        }
    }
}
