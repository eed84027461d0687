/*
 * Limits progress-driven refreshes of the panel's usage display to about one every 800
 * milliseconds.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskProgressInfo;
import com.pelvorix.task.listener.TaskProgressListener;

class ThrottledRefreshListener2 implements TaskProgressListener {
    final PropertyPanel dialog;
    long lastRefreshTime = 0;

    ThrottledRefreshListener2(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgress(BackgroundTask task, TaskProgressInfo progress) {
        long now = System.currentTimeMillis();
        // For example, events at 0, 500 and 900 ms after a refresh at 0 cause just one more
        // refresh, the one at 900. The first event always refreshes, because lastRefreshTime
        // starts at 0.
        if (now - this.lastRefreshTime > 800) {
            this.lastRefreshTime = now;
            this.dialog.updateUsage();
        }
    }
}
