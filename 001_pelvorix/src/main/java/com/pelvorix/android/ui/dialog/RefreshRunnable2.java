/*
 * Runnable that redraws the remnant dialog's list for a ThrottledRefreshListener through
 * listener.owner.adapter.
 */
package com.pelvorix.android.ui.dialog;

class RefreshRunnable2 implements Runnable {
    final ThrottledRefreshListener listener;

    RefreshRunnable2(ThrottledRefreshListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.owner.adapter.notifyDataSetChanged();
    }
}
