/*
 * Runnable that ToggleTask posts to the UI thread to show the root error after tryRoot fails.
 */
package com.pelvorix.android.ui.adapter;

class RootFailureRunnable implements Runnable {
	final ToggleTask task;
	
	RootFailureRunnable(ToggleTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		ToolsAdapter.showRootError(task.listener.adapter.activity);
	}
}
