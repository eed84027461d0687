/*
 * Callback receiving the integer state codes that WifiStateMonitor emits.
 */
package com.pelvorix.android.wifi;

public interface WifiStateCallback {
	void onWifiStateUpdate(int newState);
}
