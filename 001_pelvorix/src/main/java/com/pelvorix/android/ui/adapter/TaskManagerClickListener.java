/*
 * Click handler that opens the task manager through PackageUtils, then records a TaskManager_Show
 * event only when the adapter has a tracker.
 */
package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.pop.utils.PackageUtils;

class TaskManagerClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	TaskManagerClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		PackageUtils.openTaskManager(adapter.activity);
		
		if (adapter.tracker != null) {
			adapter.tracker.trackEvent("TaskManager_Show",
					"TaskManager_Show");
		}
	}
}
