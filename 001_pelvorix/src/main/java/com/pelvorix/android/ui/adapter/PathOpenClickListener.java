package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class PathOpenClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	final String path;
	
	PathOpenClickListener(ToolsAdapter adapter, String path) {
		this.adapter = adapter;
		this.path = path;
	}
	
	@Override
	public void onClick(View v) {
		// Uses gotoPath, unlike the listeners that call openPath or openNewWindow.
		adapter.activity.gotoPath(path);
	}
}
