/*
 * Switch handler that writes the gesture state to two places on every change, the adapter settings
 * and the static GestureConfig.enabled flag; StateMenuItem reads the settings value back.
 */
package com.pelvorix.android.ui.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.pelvorix.android.ui.guesture.GestureConfig;

class GestureSwitchListener implements OnCheckedChangeListener {
	
	final ToolsAdapter adapter;
	
	GestureSwitchListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.settings.setGestureEnabled(isChecked);
		GestureConfig.enabled = isChecked;
	}
}
