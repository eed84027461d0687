package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class SmbClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	SmbClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Opens the SMB root in the current window.
		adapter.activity.openPath("smb://");
	}
}
