package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class FtpClickListener implements OnClickListener {


	final ToolsAdapter adapter;
	
	FtpClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Opens the FTP root in the current window.
		adapter.activity.openPath("ftp://");
	}
}
