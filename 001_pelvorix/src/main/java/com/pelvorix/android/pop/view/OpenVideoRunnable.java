package com.pelvorix.android.pop.view;

class OpenVideoRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenVideoRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.openNewWindow("video://");
	}
};
