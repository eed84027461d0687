package com.pelvorix.android.pop.view;

class OpenRemoteRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenRemoteRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.gotoPath("remote://");
	}
}
