package com.pelvorix.fs.task;

import com.pelvorix.task.BackgroundTask;

/**
 * A task that counts a folder and whose running totals can be read at any time, by its progress
 * and status listeners or by whoever shows them.
 */
public abstract class TaskCallback extends BackgroundTask {
    public abstract DirectoryStats getStats();
}
