package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

//the listener that handles bluetooth click
class BluetoothClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	BluetoothClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Opens the Bluetooth root in the current window, not a new one.
		adapter.activity.openPath("bt://");
	}
}
