package com.pelvorix.android.ui.adapter;

import com.pelvorix.fs.FileSystemManager;

//when the toggle is turned off, reset file system
class FileSystemResetRunnable implements Runnable {
	final ToggleListener listener;
	
	FileSystemResetRunnable(ToggleListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		// Runs on its own thread, so it may finish after root has already been disabled.
		FileSystemManager.getInstance().refresh();
	}
}
