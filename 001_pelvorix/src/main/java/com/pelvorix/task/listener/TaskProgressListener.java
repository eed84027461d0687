package com.pelvorix.task.listener;

import com.pelvorix.task.BackgroundTask;

/**
 * Told of a task's progress, on the task's thread.
 */
public interface TaskProgressListener {
    void onProgress(BackgroundTask task, TaskProgressInfo info);
}
