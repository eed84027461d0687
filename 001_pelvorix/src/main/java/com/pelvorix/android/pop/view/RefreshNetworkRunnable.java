/*
 * Relists explorer views whose path is exactly one of the smb, ftp or adb roots.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.view.BaseExplorerView;

class RefreshNetworkRunnable implements Runnable {
	final ScanCallback owner;

	RefreshNetworkRunnable(ScanCallback s) {
		owner = s;
	}

	@Override
	public void run() {
		if ("smb://".equals(owner.activity.getCurrentPath())
				|| "ftp://".equals(owner.activity.getCurrentPath())
				|| "adb://".equals(owner.activity.getCurrentPath())) {
			owner.activity.refreshCurrentView();
		}
		// Every view sitting at one of those roots is relisted, and that includes the current
		// view.
		for (BaseExplorerView view : owner.activity.explorerViews) {
			if (!"smb://".equals(view.getPath()) && !"ftp://".equals(view.getPath()) && !"adb://".equals(view.getPath()))
				continue;
			view.listCurrentDir(true);
		}
	}
};
