/*
 * Shows whether Wi-Fi is on and lists the names of nearby networks, one row each, below a message
 * header; tapping a row adds and enables an open network of that name. onCreate builds the list
 * and registers a WifiStateMonitor, whose reports reach showWifiState through
 * ShowWifiStateCallback; onDestroy unregisters it. The networks list is shared: showWifiState
 * fills it and JoinNetworkClickListener reads it by tapped row.
 */
package com.pelvorix.android.pop.app.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.wifi.WifiStateMonitor;
import com.pelvorix.android.wifi.WifiStatusText;

import java.util.ArrayList;
import java.util.List;

/**
 * The network screen: the Wi-Fi state and the networks in reach, one tap joins an open one.
 */
public class EsNetworkActivity extends Activity {
    static final String EXTRA_PATH = "path";
    static final String EXTRA_CREATE = "create";

    /**
     * Backs the adapter directly, so each change needs adapter.notifyDataSetChanged before it
     * shows; holds each network name once.
     */
    final List<String> networks = new ArrayList<String>();
    ListView list;
    TextView message;
    ArrayAdapter<String> adapter;
    WifiManager wifi;
    WifiStateMonitor monitor;

    /** path: the files to send once joined, null for none; create: to make a network rather than join one. */
    public static void start(Context context, String path, boolean create) {
        Intent intent = new Intent(context, EsNetworkActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_CREATE, create);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.es_net_title);
        list = new ListView(this);
        message = new TextView(this);
        // The message is a header that can't be selected, so list positions run one ahead of
        // indexes into networks.
        list.addHeaderView(message, null, false);
        list.setOnItemClickListener(new JoinNetworkClickListener(this));
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, networks);
        list.setAdapter(adapter);
        setContentView(list);
        wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        monitor = new WifiStateMonitor(this, new ShowWifiStateCallback(this));
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        monitor.register();
        // Shows the current state at once instead of waiting for the monitor's first report; any
        // value other than 3 is shown as Wi-Fi off.
        showWifiState(wifi.isWifiEnabled() ? 3 : 5);
    }

    @Override
    protected void onDestroy() {
        monitor.unregister();
        super.onDestroy();
    }

    /**
     * Shows a state as WifiStateMonitor reports it (3: on): while on, the connection's status and
     * the networks in reach; else that Wi-Fi is off.
     */
    void showWifiState(int state) {
        // Cleared on every report, so an off state leaves an empty list and a repeated on state
        // doesn't append names twice.
        networks.clear();
        if (state == 3) {
            NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // With no Wi-Fi network info the status line is left out and only the select or create
            // message shows.
            String status = info == null ? null : WifiStatusText.getStatusText(this, info.getDetailedState());
            message.setText((status == null ? "" : status + "\n") + getString(getIntent().getBooleanExtra(
                    EXTRA_CREATE, false) ? R.string.es_net_create_message : R.string.es_net_select_message));
            wifi.startScan();
            for (ScanResult result : wifi.getScanResults()) {
                // Skips empty names and names already listed, e.g. two access points both named
                // Cafe give one row.
                if (result.SSID != null && result.SSID.length() > 0 && !networks.contains(result.SSID)) {
                    networks.add(result.SSID);
                }
            }
        } else {
            message.setText(R.string.net_msg_wifi_off);
        }
        adapter.notifyDataSetChanged();
    }

    /** Joins the open network of that name. */
    void join(String ssid) {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects a plain SSID wrapped in double quotes, e.g. Cafe becomes
        // "Cafe".
        config.SSID = "\"" + ssid + "\"";
        // KeyMgmt.NONE makes this an open network that needs no password.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        int id = wifi.addNetwork(config);
        // addNetwork returns -1 on failure; the toast shows only when both adding and enabling
        // succeed, and a failure shows nothing.
        if (id != -1 && wifi.enableNetwork(id, true)) {
            ToastHelper.showText(this, getString(R.string.es_net_join_success_prefix) + ssid, Toast.LENGTH_SHORT);
        }
    }
}
