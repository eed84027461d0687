/*
 * Forwards a background task's state changes to the fragment's handler. State 4 or 5 sends message
 * 5 carrying the results list given at construction, state 2 sends empty message 4, and every
 * other state is ignored.
 */
package com.pelvorix.android.pop.app.diskusage;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

import java.util.List;

class ScanStateListener implements OperationListener {
    final DiskUsageFragment fragment;
    final List results;

    ScanStateListener(DiskUsageFragment fragment, List list) {
        this.fragment = fragment;
        this.results = list;
    }

    @Override
    public void onTaskStatusChanged(BackgroundTask operation, int oldState, int newState) {
        if (newState == 4 || newState == 5) {
            this.fragment.handler.sendMessage(this.fragment.handler.obtainMessage(5, this.results));
        } else if (newState == 2) {
            this.fragment.handler.sendEmptyMessage(4);
        }
    }
}
