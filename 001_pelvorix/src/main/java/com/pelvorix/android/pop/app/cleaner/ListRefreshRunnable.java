/*
 * Posted work that asks the activity's presenter to refresh its list.
 */
package com.pelvorix.android.pop.app.cleaner;

class ListRefreshRunnable implements Runnable {
    final DiskCleanerActivity activity;

    ListRefreshRunnable(DiskCleanerActivity param1DiskCleanerActivity) {
        this.activity = param1DiskCleanerActivity;
    }

    public void run() {
        this.activity.presenter.refreshList();
    }
}
