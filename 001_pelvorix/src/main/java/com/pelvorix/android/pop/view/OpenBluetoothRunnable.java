package com.pelvorix.android.pop.view;

class OpenBluetoothRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenBluetoothRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		activity.openNewWindow("bt://");
	}
}
