/*
 * Runnable posted by RefreshCallback so the adapter's reload runs on the UI thread.
 */
package com.pelvorix.android.ui.adapter;

class RefreshRunnable implements Runnable {

	final RefreshCallback callback;
	
	RefreshRunnable(RefreshCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.adapter.reload();
	}
}
