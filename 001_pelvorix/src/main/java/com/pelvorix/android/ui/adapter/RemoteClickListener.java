package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

//the listener that handles remote click
class RemoteClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	RemoteClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Opens the remote view in a new window, not the current one.
		adapter.activity.openNewWindow("remote://");
	}
}
