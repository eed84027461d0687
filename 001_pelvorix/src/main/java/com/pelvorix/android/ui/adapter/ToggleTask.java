/*
 * Background root attempt for the root switch: it calls tryRoot and, on failure, shows the root
 * error on the UI thread and unchecks the button.
 */
package com.pelvorix.android.ui.adapter;

import android.widget.CompoundButton;

import com.pelvorix.android.ui.dialog.RootSettingsDialog;

class ToggleTask implements Runnable {
	final ToggleListener listener;
	final CompoundButton button;
	
	ToggleTask(ToggleListener listener, CompoundButton button) {
		this.listener = listener;
		this.button = button;
	}
	
	@Override
	public void run() {
		boolean rootSuccess = RootSettingsDialog.tryRoot(listener.adapter.activity);
		if (!rootSuccess) {
			listener.adapter.activity.runOnUiThread(new RootFailureRunnable(this));
			// setChecked(false) fires the button's change listener again, so a ToggleListener on
			// it then runs its off branch.
			listener.adapter.handler.post(new UncheckRunnable(this));
		}
	}
}
