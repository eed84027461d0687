/*
 * Runnable that sends the activity to the "#home_page#" path through gotoPath.
 */
package com.pelvorix.android.pop.view;

class HomePageRunnable implements Runnable {
	final FileExplorerActivity activity;

	HomePageRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.gotoPath("#home_page#");
	}
}
