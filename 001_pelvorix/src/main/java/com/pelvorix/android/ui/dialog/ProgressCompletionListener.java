/*
 * Watches a task for one group of ClearAppRemnantsDialog. When the new status equals 4, it can
 * update that group and then redraws the list through AdapterRefreshRunnable.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

class ProgressCompletionListener implements OperationListener {
    final int position;
    final boolean removeItems;
    final ClearAppRemnantsDialog owner;

    ProgressCompletionListener(ClearAppRemnantsDialog owner, boolean z, int i) {
        this.owner = owner;
        this.removeItems = z;
        this.position = i;
    }

    @Override // com.pelvorix.task.listener.OperationListener
    public void onTaskStatusChanged(BackgroundTask t, int progress, int status) {
        if (status == 4) {
            // updateGroup is called before the redraw is handed off, so the redraw sees the
            // updated group; every other status is ignored.
            if (this.removeItems) {
                this.owner.updateGroup(this.position);
            }
            DeviceUtil.runOnUiThread(new AdapterRefreshRunnable(this));
        }
    }
}
