/*
 * Click handler that starts DiskCleanerActivity with an explicit intent built on the adapter's
 * activity, without routing through openPath or openNewWindow.
 */
package com.pelvorix.android.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.pop.app.cleaner.DiskCleanerActivity;

//clean junk files
class DiskCleanerClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	DiskCleanerClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				DiskCleanerActivity.class);
		adapter.activity
				.startActivity(intent);
	}
}
