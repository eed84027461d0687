/*
 * Forwards the EXTRA_WIFI_STATE of each Wi-Fi state change broadcast to WifiStateMonitor through
 * access$4500, reading WIFI_STATE_UNKNOWN when the extra is absent; broadcasts with other actions
 * are ignored.
 */
package com.pelvorix.android.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

/**
 * Hands the Wi-Fi enable state of each broadcast to its monitor.
 */
class WifiStateReceiver extends BroadcastReceiver {
    final WifiStateMonitor owner;

    WifiStateReceiver(WifiStateMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            WifiStateMonitor.access$4500(owner, intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN));
        }
    }
}
