/*
 * Click handler that delegates to the static ToolsAdapter.openSearch, passing only the adapter's
 * activity.
 */
package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

//the listener that handles enter search
class OpenSearchClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	OpenSearchClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		ToolsAdapter.openSearch(adapter.activity);
	}
}
