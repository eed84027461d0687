package com.pelvorix.android.pop.view;

class OpenSmbRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenSmbRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.openNewWindow("smb://");

	}
};
