/*
 * Runnable that redraws the remnant dialog's list for a ProgressCompletionListener by reaching
 * through listener.owner.adapter.
 */
package com.pelvorix.android.ui.dialog;

class AdapterRefreshRunnable implements Runnable {
    final ProgressCompletionListener listener;

    AdapterRefreshRunnable(ProgressCompletionListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.owner.adapter.notifyDataSetChanged();
    }
}
