/*
 * Runnable that asks the given activity to refresh its current view when executed.
 */
package com.pelvorix.android.pop.view;

class ActivityARunnable implements Runnable {
	final FileExplorerActivity activity;

	ActivityARunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.refreshCurrentView();
	}
};
