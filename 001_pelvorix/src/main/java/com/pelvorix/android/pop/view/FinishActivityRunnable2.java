/*
 * Runnable that finishes the given activity when it is executed.
 */
package com.pelvorix.android.pop.view;

class FinishActivityRunnable2 implements Runnable {
	final FileExplorerActivity activity;

	FinishActivityRunnable2(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
        activity.finish();
	}
};
