package com.pelvorix.android.pop.view;

/**
 * Opens a new window at the local bucket list under the gallery scheme.
 */
class OpenGalleryRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenGalleryRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.openNewWindow("gallery://local/buckets/");
	}
};
