package com.pelvorix.android.pop.view;

class OpenDownloadRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenDownloadRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.gotoPath("download://");

	}
};
