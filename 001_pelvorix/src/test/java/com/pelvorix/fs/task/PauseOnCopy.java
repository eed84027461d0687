package com.pelvorix.fs.task;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;
import com.pelvorix.task.listener.TaskProgressInfo;
import com.pelvorix.task.listener.TaskProgressListener;

import java.util.concurrent.CountDownLatch;

/**
 * Pauses a copy at its first progress report of the copy stage, as the dialog's Pause button
 * does, and counts down when the task is paused and when it ends.
 */
class PauseOnCopy implements TaskProgressListener, OperationListener {
    final CountDownLatch paused = new CountDownLatch(1);
    final CountDownLatch ended = new CountDownLatch(1);
    private boolean pausedOnce;

    @Override
    public void onProgress(BackgroundTask task, TaskProgressInfo info) {
        if (info.stage == 2 && !pausedOnce) {
            pausedOnce = true;
            task.requestPause();
        }
    }

    @Override
    public void onTaskStatusChanged(BackgroundTask task, int oldStatus, int newStatus) {
        if (newStatus == 3) {
            paused.countDown();
        } else if (newStatus == 4 || newStatus == 5) {
            ended.countDown();
        }
    }
}
