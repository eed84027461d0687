package com.pelvorix.android.pop.app.network;

import com.pelvorix.android.wifi.WifiStateCallback;

/**
 * Shows each Wi-Fi state the monitor reports on the network screen.
 */
class ShowWifiStateCallback implements WifiStateCallback {
    final EsNetworkActivity activity;

    ShowWifiStateCallback(EsNetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWifiStateUpdate(int newState) {
        activity.showWifiState(newState);
    }
}
