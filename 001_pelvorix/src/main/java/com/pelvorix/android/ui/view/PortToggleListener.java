/*
 * Swaps the port field between 80 and 443 when the toggle changes, but only while it holds the
 * other default.
 */
package com.pelvorix.android.ui.view;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class PortToggleListener implements OnCheckedChangeListener {

	final ServerSettingView owner;

	PortToggleListener(ServerSettingView owner) {
		this.owner = owner;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		String portStr = owner.portInput.getText().toString();
		if (isChecked) {
			// Custom ports are kept: with the box checked, 8080 stays 8080 and only 80 becomes
			// 443.
			if (portStr.equals("80")) {
				owner.portInput.setText(String.valueOf(443));
			}
		} else {
			if (portStr.equals("443")) {
				owner.portInput.setText(String.valueOf(80));
			}
		}
	}
}
