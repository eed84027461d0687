package com.pelvorix.fs.task;

import com.pelvorix.task.BackgroundTask;

/**
 * Not written yet: named by the task dialogs and notifications, which only tell it apart.
 */
public abstract class FileDownloadTask extends BackgroundTask {
}
