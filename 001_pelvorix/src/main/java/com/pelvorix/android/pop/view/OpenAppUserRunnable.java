package com.pelvorix.android.pop.view;

class OpenAppUserRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenAppUserRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.gotoPath("app://user");
	}
};
