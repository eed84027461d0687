package com.pelvorix.task.listener;

import com.pelvorix.task.BackgroundTask;

/**
 * Runs on the task's thread once the task has ended; result is what its work returned.
 */
public interface TaskPostListener {
    void onTaskFinished(BackgroundTask task, boolean result);
}
