/*
 * Callback for receiving the current WifiInfo together with its detailed connection state.
 */
package com.pelvorix.android.wifi;

import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

public interface WifiInfoListener {
	void onWifiInfoChanged(WifiInfo info, NetworkInfo.DetailedState detailedState);
}
