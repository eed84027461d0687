package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

//the listener that handles recycle bin open click
class RecycleBinOpenClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	RecycleBinOpenClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Opens the recycle bin whether or not it is enabled.
		ToolsAdapter.openRecycleBin(adapter.activity);
	}
}
