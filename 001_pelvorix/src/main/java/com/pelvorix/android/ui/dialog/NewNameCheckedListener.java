/*
 * Keeps the two mode radios opposite: checking prefix mode unchecks numbered mode, and unchecking
 * it checks numbered mode. NumberCheckedListener, reached through that change, does all the
 * styling.
 */
package com.pelvorix.android.ui.dialog;

import android.widget.CompoundButton;

class NewNameCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BatchRenameOptionsView optionsView;
	final BatchRenameDialog renameDialog;
	
	NewNameCheckedListener(BatchRenameOptionsView optionsTmp,
			BatchRenameDialog dialogTmp) {
		this.optionsView = optionsTmp;
		this.renameDialog = dialogTmp;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			this.optionsView.numberRadio.setChecked(false);
		} else {
			this.optionsView.numberRadio.setChecked(true);
		}
	}
	
}
