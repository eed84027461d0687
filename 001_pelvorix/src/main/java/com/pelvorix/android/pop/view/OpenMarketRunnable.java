/*
 * Runnable that looks up the page path registered under "Market" and passes whatever pageHelper
 * returns to openNewWindow.
 */
package com.pelvorix.android.pop.view;

class OpenMarketRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenMarketRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		String window = activity.pageHelper.getPagePath("Market");
		activity.openNewWindow(window);
	}
};
