package com.pelvorix.android.pop.view;

class OpenFtpRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenFtpRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.openNewWindow("ftp://");
	}
};
