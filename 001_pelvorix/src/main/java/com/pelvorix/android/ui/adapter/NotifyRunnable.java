package com.pelvorix.android.ui.adapter;

//the runnable that handles refresh background to ui thread
class NotifyRunnable implements Runnable {
	final ToolsAdapter adapter;
	
	NotifyRunnable(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void run() {
		// Posted so that the adapter is notified on the UI thread.
		adapter.notifyDataSetChanged();
	}
}
