/*
 * Posted work that asks the activity's presenter to show the scan result, then records two
 * tracking events.
 */
package com.pelvorix.android.pop.app.cleaner;

class CardShowRunnable implements Runnable {
    final DiskCleanerActivity activity;

    CardShowRunnable(DiskCleanerActivity param1DiskCleanerActivity) {
        this.activity = param1DiskCleanerActivity;
    }

    public void run() {
        this.activity.presenter.showScanResult();
        // Tracking failures are only printed; errors from showScanResult above are not caught
        // here.
        try {
            this.activity.statistics.trackEvent("Card_Show", "Card_Show");
            this.activity.statistics.trackUniqueEvent("Card_Show_UV", "Card_Show_UV");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
