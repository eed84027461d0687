/*
 * Forwards each checked-state change to ServerSettingView.handleToggle with the new state; which
 * button changed is not passed on.
 */
package com.pelvorix.android.ui.view;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class ToggleDelegateListener implements OnCheckedChangeListener {

	final ServerSettingView owner;

	ToggleDelegateListener(ServerSettingView owner) {
		this.owner = owner;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.handleToggle(isChecked);

	}
}
