/*
 * Runnable that calls the activity's updateWindowState each time it is executed.
 */
package com.pelvorix.android.pop.view;

class ActivityZRunnable implements Runnable {
	final FileExplorerActivity activity;

	ActivityZRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.updateWindowState();
	}
};
