/*
 * Watches the scan task and, when its new status is 4 or 5, posts ScanFinishedRunnable through the
 * activity so onScanFinished runs; other statuses are ignored.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

class ScanCallback implements OperationListener {
    final ScanListener outer;

    ScanCallback(ScanListener scanlistener)
    {
        outer = scanlistener;
    }

    @Override
    public void onTaskStatusChanged(BackgroundTask backgroundtask, int i, int j)
    {
        if(j == 4 || j == 5)
            outer.owner.activity.postRunnable(new ScanFinishedRunnable(this));
    }
}
