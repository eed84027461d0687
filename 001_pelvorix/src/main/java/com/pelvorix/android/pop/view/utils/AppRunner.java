package com.pelvorix.android.pop.view.utils;

import android.app.Activity;

import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.task.FileCopyTask;

public final class AppRunner {
    private AppRunner() {
    }

    /**
     * The key of a path in the remote file lists.
     */
    public static String getPathKey(String path) {
        return PathUtils.normalizePath(path);
    }

    /**
     * Copies the remote file to localPath (replacing it), showing the copy's progress if asked,
     * then runs task on the UI thread once the copy has succeeded.
     */
    public static void downloadThenRun(Activity activity, String remotePath, String localPath,
            Runnable task, boolean showProgress) {
        FileManager files = FileManager.getInstance();
        FileCopyTask copy = new FileCopyTask(files, files.toFileItem(remotePath),
                files.toFileItem(PathUtils.getParentPath(localPath)), PathUtils.getFileName(localPath));
        copy.setOverwrite(true);
        copy.addPostListener(new RunAfterCopyListener(activity, task));
        if (showProgress) {
            new TaskProgressDialog(activity, PathUtils.getFileName(remotePath), copy).show();
        }
        copy.execute();
    }
}
