package com.pelvorix.android.ui.adapter;

//if the root fails, uncheck the toggle
class UncheckRunnable implements Runnable {
	final ToggleTask task;
	
	UncheckRunnable(ToggleTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		// Changing the checked state also notifies any OnCheckedChangeListener set on the button.
		task.button.setChecked(false);
	}
}
