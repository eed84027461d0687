/*
 * Passes each broadcast intent it receives to its WifiNetworkManager owner through that class's
 * static access$5000 method.
 */
package com.pelvorix.android.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StateReceiver extends BroadcastReceiver {
	final WifiNetworkManager owner;

	StateReceiver(WifiNetworkManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		WifiNetworkManager.access$5000(this.owner, intent);
	}
}
