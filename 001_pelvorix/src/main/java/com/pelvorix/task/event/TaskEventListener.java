package com.pelvorix.task.event;

import com.pelvorix.task.BackgroundTask;

/**
 * Puts a task's questions to the user; the answer goes back by task.sendMessage(5, event).
 */
public interface TaskEventListener {
    void onTaskEvent(BackgroundTask task, TaskEvent event);
}
