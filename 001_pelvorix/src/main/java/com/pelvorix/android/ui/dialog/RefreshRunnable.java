/*
 * Runs on the UI thread after the rename task reports the watched status and result code, and
 * shows LocalFileSystem's error hint.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.fs.impl.local.LocalFileSystem;

class RefreshRunnable implements Runnable {
	final TaskStatusListener listener;

	RefreshRunnable(TaskStatusListener taskStatusListener) {
		this.listener = taskStatusListener;
	}

	@Override
	public void run() {
		LocalFileSystem.showErrorHint(this.listener.renameDialog.activity);
	}
}
