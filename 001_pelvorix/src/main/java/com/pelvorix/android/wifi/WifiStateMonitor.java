/*
 * Listens for Wi‑Fi state, supplicant state and network state broadcasts and reports translated
 * integer codes to one WifiStateCallback. Broadcasts reach notifyState through WifiStateReceiver
 * and the static access$4500 method. setWifiEnabled reports a code right after a successful
 * request. register must come before unregister, since unregistering a receiver that is not
 * registered throws.
 */
package com.pelvorix.android.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

public class WifiStateMonitor {
	private WifiStateCallback listener = null;
	private Context context;
	private final IntentFilter intentFilter;
	private final WifiManager wifiManager;
	private final BroadcastReceiver stateReceiver;

	public WifiStateMonitor(Context context, WifiStateCallback callback) {
		this.stateReceiver = new WifiStateReceiver(this);
		this.context = context;
		this.listener = callback;
		this.wifiManager = ((WifiManager) context
				.getSystemService(Context.WIFI_SERVICE));
		this.intentFilter = new IntentFilter(
				"android.net.wifi.WIFI_STATE_CHANGED");
		this.intentFilter.addAction("android.net.wifi.supplicant.STATE_CHANGE");
		this.intentFilter.addAction("android.net.wifi.STATE_CHANGE");
	}

	/**
	 * Maps incoming values to callback codes: 0 to 4, 1 to 5, 2 to 2, 3 to 3, and 4 or any other
	 * value to 6; for example, a state of 1 is reported as 5.
	 */
	private void notifyState(int state) {
		switch (state) {
		case 0:
			listener.onWifiStateUpdate(4);
			break;
		case 1:
			listener.onWifiStateUpdate(5);
			break;
		case 2:
			listener.onWifiStateUpdate(2);
			break;
		case 3:
			listener.onWifiStateUpdate(3);
			break;
		case 4:
		default:
			listener.onWifiStateUpdate(6);
			break;
		}
	}

	// Lets the state receiver forward a new state to notifyState.
	static void access$4500(WifiStateMonitor monitor, int state) {
		monitor.notifyState(state);
	}

	public void register() {
		context.registerReceiver(this.stateReceiver, this.intentFilter);
	}

	/**
	 * Reports 1 after a successful enable and 4 after a successful disable, before any broadcast
	 * arrives. Returns false without notifying if the manager refuses or throws.
	 */
	public boolean setWifiEnabled(boolean enabled) {
		try {
			if (this.wifiManager.setWifiEnabled(enabled) == true) {
				if (enabled == true) {
					this.listener.onWifiStateUpdate(1);
				} else {
					this.listener.onWifiStateUpdate(4);
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public void unregister() {
		this.context.unregisterReceiver(this.stateReceiver);
	}
}
