package com.pelvorix.android.pop.app.compress;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

/**
 * On the task's thread: the screen tells the result on the UI thread and closes.
 */
class CompressDoneListener implements TaskPostListener {
    final CompressionActivity activity;

    CompressDoneListener(CompressionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskFinished(BackgroundTask task, boolean result) {
        activity.runOnUiThread(new CompressResultRunnable(activity, result ? ((CompressTask) task).zipPath : null));
    }
}
