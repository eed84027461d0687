/*
 * Click handler that starts GestureManageActivity for a result, so the adapter's activity gets the
 * outcome in its result callback.
 */
package com.pelvorix.android.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.pop.app.GestureManageActivity;

//the listener that handles gesture manage click
class GestureClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	GestureClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, GestureManageActivity.class);
		// The activity's result handling has to compare against request code 4126 to recognise
		// this reply.
		adapter.activity.startActivityForResult(intent, 4126);
	}
}
