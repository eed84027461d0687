package com.pelvorix.android.pop.view;

class OpenNetRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenNetRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.openNewWindow("net://");
	}
};
