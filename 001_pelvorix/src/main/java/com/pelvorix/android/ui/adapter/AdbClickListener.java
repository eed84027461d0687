package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

//adb onclick listener
class AdbClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	AdbClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Opens the adb root in the current window.
		adapter.activity.openPath("adb://");
	}
}
