/*
 * Calls the activity's onScanFinished, reached through ScanCallback, ScanListener and
 * BrowserMenuContext.
 */
package com.pelvorix.android.ui.menu;

class ScanFinishedRunnable implements Runnable {
    final ScanCallback outer;

    ScanFinishedRunnable(ScanCallback scancallback)
    {
        outer = scancallback;
    }

    @Override
    public void run()
    {
        outer.outer.owner.activity.onScanFinished();
    }
}
