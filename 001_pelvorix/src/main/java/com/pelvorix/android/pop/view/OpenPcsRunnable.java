package com.pelvorix.android.pop.view;

class OpenPcsRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenPcsRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.openNewWindow("pcs://");

	}
};
