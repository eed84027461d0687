package com.pelvorix.android.ui.view;

import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;

import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.util.SizeFormatter;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskProgressInfo;
import com.pelvorix.task.listener.TaskProgressListener;

/**
 * Passes a task's progress to the panel, works out the speed and the time left from the bytes
 * done since the first report, and shows the current item's own progress. Called on the task's
 * thread; the texts are put on the views on the UI thread.
 */
class TaskProgressUpdater implements TaskProgressListener, Runnable {
    final TaskProgressView view;
    private long startTime = -1;
    private long startBytes;
    private volatile String timeText;
    private volatile String detailText;

    TaskProgressUpdater(TaskProgressView view) {
        this.view = view;
    }

    @Override
    public void onProgress(BackgroundTask task, TaskProgressInfo info) {
        view.listener.onProgress(task, info);
        if (info.stage == 1) {
            return;
        }
        if (info.sizeBased && info.showSpeed) {
            long now = SystemClock.elapsedRealtime();
            if (startTime < 0) {
                startTime = now;
                startBytes = info.processedSize;
            } else if (now > startTime) {
                long speed = (info.processedSize - startBytes) * 1000 / (now - startTime);
                view.setBytesPerSecond((int) Math.min(speed, Integer.MAX_VALUE));
                if (speed > 0 && info.totalSize > info.processedSize) {
                    timeText = DateUtils.formatElapsedTime((info.totalSize - info.processedSize) / speed);
                }
            }
        }
        if (DeviceUtil.isNotEmpty(info.detailItem)) {
            detailText = PathUtils.getFileName(info.detailItem);
        } else if (info.itemTotalSize > 0 && info.totalCount > 1) {
            detailText = SizeFormatter.formatSize(info.itemProcessedSize) + " / "
                    + SizeFormatter.formatSize(info.itemTotalSize);
        }
        view.getRootView().post(this);
    }

    @Override
    public void run() {
        if (timeText != null) {
            view.timeView.setText(timeText);
        }
        if (detailText != null) {
            view.detailView.setText(detailText);
            view.detailView.setVisibility(View.VISIBLE);
        }
    }
}
