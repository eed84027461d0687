package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class NetworkClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	NetworkClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Opens in the current window, unlike the media listeners.
		adapter.activity.openPath("mynetwork://");
	}
}
