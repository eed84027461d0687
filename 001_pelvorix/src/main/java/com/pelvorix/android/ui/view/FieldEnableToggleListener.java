/*
 * Disables the user and password fields while the anonymous box is checked and enables both
 * otherwise.
 */
package com.pelvorix.android.ui.view;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class FieldEnableToggleListener implements OnCheckedChangeListener {

	final ServerSettingView owner;

	FieldEnableToggleListener(ServerSettingView owner) {
		this.owner = owner;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reads the anonymous box itself instead of isChecked, so the result matches that box
		// whichever button fired.
		if (owner.anonymousCheck.isChecked()) {
			owner.userInput.setEnabled(false);
			owner.passwordInput.setEnabled(false);
		} else {
			owner.userInput.setEnabled(true);
			owner.passwordInput.setEnabled(true);
		}
	}
}
