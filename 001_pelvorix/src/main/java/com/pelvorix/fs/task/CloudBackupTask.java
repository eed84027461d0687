package com.pelvorix.fs.task;

import com.pelvorix.task.BackgroundTask;

/**
 * Not written yet: named by the task dialogs and notifications, which tell it apart and ask
 * whether it runs in the foreground.
 */
public abstract class CloudBackupTask extends BackgroundTask {
    public abstract boolean isForegroundTask();
}
