/*
 * Click handler that shows a recycle bin dialog offering enable, disable and open, with the pick
 * handled by RecycleBinDialogClickListener.
 */
package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.dialog.DialogBuilder;

//the listener that handles recycle bin click
class RecycleBinClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	RecycleBinClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		AppDialog dialog = new DialogBuilder(adapter.activity).setTitle(R.string.recycle_title).create();
		// This order fixes the indexes 0, 1 and 2 that RecycleBinDialogClickListener tests, so
		// reordering the labels changes which action each one runs.
		String[] items = { adapter.label(R.string.action_enable), adapter.label(R.string.action_disable),
				adapter.label(R.string.action_open) };
		dialog.setItems(items, 0,
				new RecycleBinDialogClickListener(this));
		dialog.setSelectable(false);
		dialog.show();
	}
}
