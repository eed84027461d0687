/*
 * Task status listener that posts a TaskFinishedRunnable built from itself to the helper
 * activity's UI thread when the finished argument equals 4. Any other value is ignored.
 */
package com.pelvorix.android.pop;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

class TaskStateListener implements OperationListener {
    final OpenPathHelper parent;
    final String path;

    TaskStateListener(OpenPathHelper parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void onTaskStatusChanged(BackgroundTask task, int total, int finished) {
        if (4 == finished) {
            this.parent.activity.runOnUiThread(new TaskFinishedRunnable(this));
        }
    }
}
