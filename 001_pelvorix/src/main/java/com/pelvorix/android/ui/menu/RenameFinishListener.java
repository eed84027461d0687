/*
 * Receives the end of a rename task, keeps its result only if the task did not finish as done, and
 * reruns itself on the UI thread. There it shows any error message and always refreshes the
 * current window.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.task.TaskResult;
import com.pelvorix.task.listener.TaskPostListener;

/**
 * Once a rename has ended: shows the folder anew, and why the rename failed if it did.
 */
class RenameFinishListener implements TaskPostListener, Runnable {
    final FileExplorerActivity activity;
    private TaskResult result;

    RenameFinishListener(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskFinished(BackgroundTask task, boolean done) {
        // The result is read here on the thread that reports the end, but it is used later in run
        // on the UI thread.
        result = done ? null : task.getTaskResult();
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        if (result != null && result.info instanceof ResultInfo) {
            ToastHelper.showText(activity, ((ResultInfo) result.info).message, 1);
        }
        activity.refreshCurrentView();
    }
}
