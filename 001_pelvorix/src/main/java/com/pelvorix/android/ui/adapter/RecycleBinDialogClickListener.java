/*
 * Handles a pick from the recycle bin dialog: index 0 enables, 1 disables and 2 opens the recycle
 * bin; the dialog is dismissed for every index.
 */
package com.pelvorix.android.ui.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

class RecycleBinDialogClickListener implements DialogInterface.OnClickListener {
	final RecycleBinClickListener parent;
	
	RecycleBinDialogClickListener(RecycleBinClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == 0 || which == 1) {
			boolean enable = (which == 0);
			// Only an actual change writes the setting, shows the tip on disable and refreshes;
			// picking the current state just closes the dialog.
			if(enable != parent.adapter.settings.isRecycleBinEnabled()) {
				parent.adapter.settings.setRecycleBinEnabled(enable);
				if(!enable) {
					ToastHelper.showResText(parent.adapter.activity, R.string.disable_recycle_tip, Toast.LENGTH_SHORT);
				}
				parent.adapter.refresh();
			}
		} else if(which == 2) {
			ToolsAdapter.openRecycleBin(parent.adapter.activity);
		}
		dialog.dismiss();
	}
}
