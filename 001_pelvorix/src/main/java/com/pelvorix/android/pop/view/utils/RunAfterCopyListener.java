package com.pelvorix.android.pop.view.utils;

import android.app.Activity;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

/**
 * Runs a task on the UI thread once a copy has succeeded.
 */
class RunAfterCopyListener implements TaskPostListener {
    final Activity activity;
    final Runnable task;

    RunAfterCopyListener(Activity activity, Runnable task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onTaskFinished(BackgroundTask copy, boolean result) {
        if (result) {
            activity.runOnUiThread(task);
        }
    }
}
