package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

//the listener that handles music click
class MusicClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	MusicClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Opens music in a new window rather than the current one.
		adapter.activity.openNewWindow("music://");
	}
}
