/*
 * Click handler that reads the home path from AppContext at click time and opens it with openPath,
 * so it follows the current home setting.
 */
package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.pop.AppContext;

class HomePathClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	HomePathClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.openPath(AppContext.getInstance(adapter.activity).getHomePath());
	}
}
