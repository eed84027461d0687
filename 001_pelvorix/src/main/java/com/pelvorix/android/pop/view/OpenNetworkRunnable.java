package com.pelvorix.android.pop.view;

class OpenNetworkRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenNetworkRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.openNewWindow("mynetwork://");
	}
};
