package com.pelvorix.android.ui.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class SettingsSwitchListener implements OnCheckedChangeListener {
	final ToolsAdapter adapter;
	
	SettingsSwitchListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Stores the switch position; ToggleMenuItem reads it back through isRootEnabled.
		adapter.settings.setRootEnabled(isChecked);
	}
}
