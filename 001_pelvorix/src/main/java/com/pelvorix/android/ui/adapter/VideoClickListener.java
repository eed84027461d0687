package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

//the listener that handles video click
class VideoClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	VideoClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Opens video in a new window rather than the current one.
		adapter.activity.openNewWindow("video://");
	}
}
