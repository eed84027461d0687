package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class DownloadClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	DownloadClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.openNewWindow("download://");
		
		// A logging failure is printed and not rethrown, so the window opened above stays open.
		try {
			if(adapter.tracker != null) {
				adapter.tracker.trackUniqueEvent("DownloadManager_UV", "DownloadManager_UV");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
