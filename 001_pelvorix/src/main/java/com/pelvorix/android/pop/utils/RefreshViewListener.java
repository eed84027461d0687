package com.pelvorix.android.pop.utils;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

/**
 * Shows the explorer's folder anew, on the UI thread, once a task that changed files has ended.
 */
public class RefreshViewListener implements TaskPostListener, Runnable {
    final FileExplorerActivity activity;

    public RefreshViewListener(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskFinished(BackgroundTask task, boolean result) {
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        activity.refreshCurrentView();
    }
}
