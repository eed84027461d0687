/*
 * Lets a tap anywhere on the numbered-mode row select that mode; the checked-change listeners then
 * update both radios and the field styling.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

class SelectNumberClickListener implements View.OnClickListener {
	final BatchRenameOptionsView optionsView;
	final BatchRenameDialog renameDialog;
	
	SelectNumberClickListener(BatchRenameOptionsView batchRenameOptionsView, BatchRenameDialog batchRenameDialog) {
		this.optionsView = batchRenameOptionsView;
		this.renameDialog = batchRenameDialog;
	}

	@Override
	public void onClick(View v) {
		this.optionsView.numberRadio.setChecked(true);
	}
}
