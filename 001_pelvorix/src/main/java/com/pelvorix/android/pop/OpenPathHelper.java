package com.pelvorix.android.pop;

import android.app.Activity;

import com.pelvorix.task.BackgroundTask;

/**
 * Offers to open a task's target folder once the task is done.
 */
public class OpenPathHelper {
    final Activity activity;

    public OpenPathHelper(Activity activity) {
        this.activity = activity;
    }

    public void watch(BackgroundTask task, String path) {
        task.addTaskStatusChangeListener(new TaskStateListener(this, path));
    }
}
