package com.pelvorix.task.listener;

import com.pelvorix.task.BackgroundTask;

/**
 * Told each time a task's status changes (2 running, 3 paused, 4 done, 5 ended otherwise), on
 * the task's thread.
 */
public interface OperationListener {
    void onTaskStatusChanged(BackgroundTask task, int oldStatus, int newStatus);
}
