/*
 * Click handler that closes the activity's drawer first and then starts EsNetworkActivity, passing
 * null and false.
 */
package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.pop.app.network.EsNetworkActivity;

class NetworkActivityClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	NetworkActivityClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.closeDrawer();
		EsNetworkActivity.start(adapter.activity, null, false);
	}
}
