/*
 * Progress listener that redraws the remnant list while folders are being counted, limiting
 * redraws by elapsed time.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskProgressInfo;
import com.pelvorix.task.listener.TaskProgressListener;

class ThrottledRefreshListener implements TaskProgressListener {
    long lastRefreshTime = 0;
    final ClearAppRemnantsDialog owner;

    ThrottledRefreshListener(ClearAppRemnantsDialog owner) {
        this.owner = owner;
    }

    @Override // com.pelvorix.task.listener.TaskProgressListener
    public void onProgress(BackgroundTask task, TaskProgressInfo info) {
        // Example: with the last refresh at 1000 ms, a report at 1500 is skipped and one at 1801
        // refreshes. The first report always refreshes because lastRefreshTime starts at 0.
        long curtime = System.currentTimeMillis();
        // refresh the list at most every 800 ms
        if (curtime - this.lastRefreshTime > 800) {
            // The time is stored before the redraw is handed off, so reports arriving before it
            // runs are also skipped.
            this.lastRefreshTime = curtime;
            DeviceUtil.runOnUiThread(new RefreshRunnable2(this));
        }
    }
}
