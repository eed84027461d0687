package com.pelvorix.android.pop.view;

class OpenDiskUsageRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenDiskUsageRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.gotoPath("du://");

	}
};
