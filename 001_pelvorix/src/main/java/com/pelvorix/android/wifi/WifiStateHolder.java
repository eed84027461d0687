/*
 * Keeps one process-wide flag fed by a WifiApController that is registered when the singleton is
 * first created through SingletonHolder; isWifiApEnabled reads that flag.
 */
package com.pelvorix.android.wifi;

import android.content.Context;

import com.pelvorix.android.pop.FexApplication;

public class WifiStateHolder implements WifiStateListener {
	private boolean wifiApEnabled;

	WifiStateHolder() {
		Context context = FexApplication.getInstance();
		WifiApController wifiHelper = new WifiApController(context, this);
		wifiHelper.register();
	}

	public static WifiStateHolder getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static boolean isWifiApEnabled() {
		WifiStateHolder instance = WifiStateHolder.getInstance();
		return instance.wifiApEnabled;
	}

	@Override
	public void onStateChanged(int state) {
		// Only state 3 sets the flag and any other value clears it; it is false until the first
		// callback arrives.
		wifiApEnabled = 3 == state;
	}
}
