/*
 * Pairs a ScanResult with the latest WifiInfo and detailed state for that network, and derives a
 * signal level, a security code and a two-part status summary. updateScanResult replaces scan data
 * only when the SSID matches. updateConnection adopts a connection event for this network. It
 * clears the stored connection when another network starts, holds or ends a connection.
 */
package com.pelvorix.android.wifi;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.pelvorix.android.pop.prp.R;

/**
 * One scanned network plus its live connection state. Matching between the scan and the connection
 * is by SSID, quoted as WifiInfo reports it.
 */
public class WifiNetwork {
	boolean selected = false;
	private Context context;
	private NetworkInfo.DetailedState detailedState = null;
	private ScanResult scanResult = null;
	private WifiInfo wifiInfo = null;

	public static String quote(String ssid) {
		return "\"" + ssid + "\"";
	}

	public WifiNetwork(Context context, WifiNetworkManager owner, ScanResult result) {
		this.scanResult = result;
		this.context = context;
	}

	public String getSsid() {
		return this.scanResult.SSID;
	}

	public NetworkInfo.DetailedState getDetailedState() {
		return this.detailedState;
	}

	/**
	 * Prefers the live RSSI when connection info exists, else the scan level; either way
	 * calculateSignalLevel with 4 levels yields 0 to 3.
	 */
	public int getSignalLevel() {
		if (this.wifiInfo != null) {
			return WifiManager.calculateSignalLevel(this.wifiInfo.getRssi(), 4);
		}
		return WifiManager.calculateSignalLevel(this.scanResult.level, 4);
	}

	public WifiInfo getWifiInfo() {
		return wifiInfo;
	}

	/**
	 * Checks WEP, then PSK, then EAP, so capabilities naming both PSK and EAP yield 2; 0 means
	 * none of the three appear.
	 */
	public int getSecurityType() {
		if (this.scanResult.capabilities.contains("WEP")) {
			return 1;
		} else if (this.scanResult.capabilities.contains("PSK")) {
			return 2;
		} else if (this.scanResult.capabilities.contains("EAP")) {
			return 3;
		}

		return 0;
	}

	/**
	 * The second entry stays null when there is no state and for any state not handled below, such
	 * as DISCONNECTED.
	 */
	public String[] getStatusSummary() {
		String[] strArr = new String[2];
		strArr[0] = WifiNetworkManager.formatSsid(this.scanResult.SSID);
		if (this.detailedState == null) {
			strArr[1] = null;
		} else if (this.detailedState == NetworkInfo.DetailedState.CONNECTED) {
			strArr[1] = this.context
					.getString(R.string.progress_connected);
		} else if (this.detailedState == NetworkInfo.DetailedState.CONNECTING) {
			strArr[1] = this.context
					.getString(R.string.progress_connecting);
		} else if (this.detailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
			strArr[1] = this.context
					.getString(R.string.progress_getting_ip);
		} else if (this.detailedState == NetworkInfo.DetailedState.SCANNING) {
			strArr[1] = this.context
					.getString(R.string.progress_scanning);
		} else if (this.detailedState == NetworkInfo.DetailedState.AUTHENTICATING) {
			strArr[1] = this.context.getString(R.string.progress_verifying);
		}

		return strArr;
	}

	public void updateConnection(WifiInfo info, NetworkInfo.DetailedState state) {
		// A null scan SSID never matches; otherwise info must be non-null. Example: scan SSID Home
		// matches an info SSID of "Home" but not one of Home.
		if (this.scanResult.SSID == null
				|| !quote(this.scanResult.SSID).equals(info.getSSID())) {
			// Another network's event clears this entry only for these connection states; other
			// states, such as SCANNING, leave it unchanged.
			if (state == NetworkInfo.DetailedState.CONNECTING
					|| state == NetworkInfo.DetailedState.OBTAINING_IPADDR
					|| state == NetworkInfo.DetailedState.CONNECTED
					|| state == NetworkInfo.DetailedState.AUTHENTICATING
					|| state == NetworkInfo.DetailedState.DISCONNECTED) {
				this.wifiInfo = null;
				this.detailedState = null;
			}
		} else {
			this.wifiInfo = info;
			// A null state refreshes the WifiInfo but keeps the previous detailed state.
			if (state != null) {
				this.detailedState = state;
			}
		}
	}

	public boolean updateScanResult(ScanResult result) {
		// Compares raw SSIDs, since both come from scan results; a null SSID here or a different
		// one returns false and changes nothing.
		if (this.scanResult.SSID == null || !this.scanResult.SSID.equals(result.SSID)) {
			return false;
		}
		this.scanResult = result;
		return true;
	}
}
