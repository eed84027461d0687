/*
 * Refreshes the activity's current view when posted by a restore listener.
 */
package com.pelvorix.android.ui.dialog;

class RefreshRunnable3 implements Runnable {
    final RestoreOperationListener owner;

    RefreshRunnable3(RestoreOperationListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void run() {
        this.owner.activity.refreshCurrentView();
    }
}
