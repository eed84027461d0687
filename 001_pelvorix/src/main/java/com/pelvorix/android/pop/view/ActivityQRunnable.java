/*
 * Runnable that calls the activity's checkPendingTasks each time it is executed.
 */
package com.pelvorix.android.pop.view;

class ActivityQRunnable implements Runnable {
	final FileExplorerActivity activity;

	ActivityQRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.checkPendingTasks();

	}
};
