/*
 * Watches the restore task and, when its new state is 4 or 5, posts a refresh of the activity's
 * current view to the UI thread. Other state changes are ignored.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

class RestoreOperationListener implements OperationListener {
    final FileExplorerActivity activity;
    final RestoreClickListener owner;

    RestoreOperationListener(RestoreClickListener owner2, FileExplorerActivity activity2) {
        this.owner = owner2;
        this.activity = activity2;
    }

    @Override
    public void onTaskStatusChanged(BackgroundTask t, int oldState, int newState) {
        if (newState == 4 || newState == 5) {
            this.activity.postOnUiThread(new RefreshRunnable3(this));
        }
    }
}
