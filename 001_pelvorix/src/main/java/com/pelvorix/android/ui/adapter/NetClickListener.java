package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class NetClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	NetClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Opens the net root in the current window.
		adapter.activity.openPath("net://");
	}
}
