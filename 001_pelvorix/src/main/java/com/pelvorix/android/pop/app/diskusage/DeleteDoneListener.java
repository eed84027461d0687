package com.pelvorix.android.pop.app.diskusage;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

/**
 * Counts the folder again once files in it were deleted.
 */
class DeleteDoneListener implements TaskPostListener {
    final DiskUsageFragment fragment;

    DeleteDoneListener(DiskUsageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskFinished(BackgroundTask task, boolean result) {
        fragment.handler.sendEmptyMessage(7);
    }
}
