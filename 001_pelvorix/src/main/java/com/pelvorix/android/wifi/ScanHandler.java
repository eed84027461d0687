/*
 * Drives repeated Wi‑Fi scans for its owner by posting message 0 to itself every 6 seconds until
 * stopped, or until three startScan calls fail in a row.
 */
package com.pelvorix.android.wifi;

import android.os.Handler;
import android.os.Message;

class ScanHandler extends Handler {
	private int missedScans = 0;
	final WifiNetworkManager owner;

	ScanHandler(WifiNetworkManager owner) {
		super();
		this.owner = owner;
	}

	void startScanning() {
		// Prevents a second scan loop from starting while one is already pending.
		if (hasMessages(0))
			return;

		sendEmptyMessage(0);
	}

	void stopScanning() {
		missedScans = 0;
		removeMessages(0);
	}

	@Override
	public void handleMessage(Message message) {
		if (this.owner.wifiManager.startScan()) {
			missedScans = 0;
		} else {
			++missedScans;
			// Three refusals in a row end the loop without rescheduling; a later startScanning
			// call starts it again because no message is then pending.
			if (missedScans >= 3) {
				missedScans = 0;
				return;
			}
		}
		sendEmptyMessageDelayed(0, 6000L);
	}
}
