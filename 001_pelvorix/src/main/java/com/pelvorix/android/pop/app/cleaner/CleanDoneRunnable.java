/*
 * Moves the byte count freed by the background clean onto the UI thread, where CleanTask posts it.
 */
package com.pelvorix.android.pop.app.cleaner;

class CleanDoneRunnable implements Runnable {
    final DiskCleanerActivity activity;
    final long freed;

    CleanDoneRunnable(DiskCleanerActivity activity, long freed) {
        this.activity = activity;
        this.freed = freed;
    }

    @Override
    public void run() {
        // Stores the count as the cleaned size; if the results already show, it refreshes the list
        // and saves what stays selected.
        activity.onCleanDone(freed);
    }
}
