/*
 * Click handler that shows the ToolsLauncher for the adapter's activity through its static show
 * method.
 */
package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.ui.menu.ToolsLauncher;

class ToolsLauncherClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	ToolsLauncherClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		ToolsLauncher.show(adapter.activity);
	}
}
