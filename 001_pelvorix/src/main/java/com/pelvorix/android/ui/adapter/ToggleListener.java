/*
 * Root switch handler: turning it on starts a background ToggleTask that tries root, while turning
 * it off refreshes the file system on a new thread and clears root state.
 */
package com.pelvorix.android.ui.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.fs.impl.local.LocalFileSystem;

//the listener that handles toggle click
class ToggleListener implements OnCheckedChangeListener {

	final ToolsAdapter adapter;

	ToggleListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
				Thread thread = new Thread(new ToggleTask(this, buttonView));
				thread.start();
		} else {
			Thread thread = new Thread(new FileSystemResetRunnable(this));
			thread.start();
			// Root state is cleared here at once, without waiting for the refresh thread started
			// just above.
			AppContext.getInstance(adapter.activity).setRootEnabled(false);
			LocalFileSystem.resetRootAccess();
		}
	}
}
