/*
 * Runs once the header has slid away, and hands the cleaning adapter to the screen.
 */
package com.pelvorix.android.pop.app.cleaner;

class CleanStartRunnable implements Runnable {
    final DiskCleanerActivity activity;
    final CleanItemAdapter adapter;

    CleanStartRunnable(DiskCleanerActivity activity, CleanItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // beginClean stops the scan's posted work first, then gives the list to this adapter.
        activity.beginClean(adapter);
    }
}
