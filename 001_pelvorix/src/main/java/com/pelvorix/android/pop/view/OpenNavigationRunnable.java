/*
 * Runnable that shows the navigation guide, catching and printing any exception so that nothing
 * escapes run.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.ui.navigation.NavigationGuide;

class OpenNavigationRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenNavigationRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		try {
			NavigationGuide.show(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
};
