package com.pelvorix.android.pop.view;

class OpenBookRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenBookRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.openNewWindow("book://");
	}
};
