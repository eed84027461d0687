package com.pelvorix.android.pop.view;

class OpenMusicRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenMusicRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.openNewWindow("music://");
	}
};
