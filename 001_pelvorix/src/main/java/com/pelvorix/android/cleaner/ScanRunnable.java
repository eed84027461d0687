/*
 * Runs the given manager's scan on whatever thread executes it; startScan supplies that thread.
 */
package com.pelvorix.android.cleaner;

class ScanRunnable implements Runnable {
    final CleanerManager manager;

    ScanRunnable(CleanerManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.scan();
    }
}
