package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class AppManagerClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	AppManagerClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.openNewWindow("app://user");
		// The window opens either way; logging is skipped when no tracker is set.
		if (adapter.tracker != null) {
			adapter.tracker.trackEvent("AppManager_Show",
					"AppManager_Show");
		}
	}
}
