package com.pelvorix.android.view;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskProgressInfo;
import com.pelvorix.task.listener.TaskProgressListener;

/**
 * Hands a task's progress to the panel's setters: the current item as the message, and bytes or
 * items done against their total. While the items are still being counted the bar runs
 * indeterminate.
 */
class ProgressListener implements TaskProgressListener {
    final ProgressDialogView owner;

    ProgressListener(ProgressDialogView owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(BackgroundTask task, TaskProgressInfo info) {
        String message = owner.formatMessage(info);
        if (message != null) {
            owner.setMessage(message);
        }
        if (info.stage == 1) {
            owner.setIndeterminate();
            return;
        }
        owner.humanReadable = info.sizeBased;
        if (info.sizeBased) {
            owner.setTotal(info.totalSize);
            owner.setCompleted(info.processedSize);
        } else {
            owner.setFileTotal(info.totalCount);
            owner.setFileCompleted(info.processedCount);
        }
    }
}
