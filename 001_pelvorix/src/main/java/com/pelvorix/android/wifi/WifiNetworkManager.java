/*
 * Keeps a list of WifiNetwork entries in step with Wi-Fi broadcasts, which are handed in through
 * access$5000. A scan-results broadcast merges the latest scan into the list. A network-state
 * broadcast pushes the current connection info and its detailed state to every entry.
 */
package com.pelvorix.android.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the scanned networks up to date from the Wi-Fi broadcasts.
 */
public class WifiNetworkManager {
    final WifiManager wifiManager;
    private final Context context;
    private final List<WifiNetwork> networks = new ArrayList<>();

    public WifiNetworkManager(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The SSID without the quotes WifiInfo and WifiConfiguration put around it.
     */
    public static String formatSsid(String ssid) {
        // The length > 1 check keeps a lone quote whole: "\"Home\"" gives Home, and null stays
        // null.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * A static entry point that feeds an intent to the private handleEvent.
     */
    static void access$5000(WifiNetworkManager manager, Intent intent) {
        manager.handleEvent(intent);
    }

    private void handleEvent(Intent intent) {
        String action = intent.getAction();
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            for (ScanResult result : wifiManager.getScanResults()) {
                boolean known = false;
                for (WifiNetwork network : networks) {
                    // Because |= doesn't short-circuit, every entry sees each result, and any true
                    // return marks the result known.
                    known |= network.updateScanResult(result);
                }
                if (!known) {
                    // A result that no entry claims becomes a new entry; entries are only added
                    // here, never removed.
                    networks.add(new WifiNetwork(context, this, result));
                }
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A broadcast without network info gives a null state, which is still passed to each
            // entry.
            NetworkInfo.DetailedState state = info == null ? null : info.getDetailedState();
            for (WifiNetwork network : networks) {
                network.updateConnection(wifiManager.getConnectionInfo(), state);
            }
        }
    }
}
