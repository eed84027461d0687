/*
 * Switch handler that stores the recycle bin setting on every change and shows the
 * disable_recycle_tip toast when it is turned off.
 */
package com.pelvorix.android.ui.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

class RecycleSwitchListener implements OnCheckedChangeListener {
	
	final ToolsAdapter adapter;
	
	RecycleSwitchListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Written on every callback without comparing to the current value, and no adapter refresh
		// follows.
		adapter.settings.setRecycleBinEnabled(isChecked);
		if(!isChecked) {
			ToastHelper.showResText(adapter.activity, R.string.disable_recycle_tip, Toast.LENGTH_SHORT);
		}
	}
}
