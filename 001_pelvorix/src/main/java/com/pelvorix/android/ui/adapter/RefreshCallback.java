/*
 * Update listener that reloads the adapter on the UI thread, calling reload directly when already
 * there and posting a RefreshRunnable otherwise.
 */
package com.pelvorix.android.ui.adapter;

import com.pelvorix.android.util.UpdateListener;

class RefreshCallback implements UpdateListener {

	final ToolsAdapter adapter;
	
	RefreshCallback(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onUpdate() {
		if(adapter.activity.isOnUiThread()) {
			adapter.reload();
		} else {
			adapter.activity.runOnUiThread(new RefreshRunnable(this));
		}
	}
}
