/*
 * Click handler that delegates to the static ToolsAdapter.openSettings with the adapter's
 * activity.
 */
package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class OpenSettingsClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	OpenSettingsClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		ToolsAdapter.openSettings(adapter.activity);
	}
}
