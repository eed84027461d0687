/*
 * Registers itself for the access point state broadcast and passes each state, brought into the
 * 0..4 range, to a WifiStateListener. setWifiApEnabled switches the access point by calling
 * WifiManager's setWifiApEnabled through reflection. The registered flag keeps repeated register
 * and unregister calls to one effect each.
 */
package com.pelvorix.android.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

/**
 * Follows the access point's state and switches it. The AP calls are hidden WifiManager API, so
 * they go through reflection.
 */
public class WifiApController extends BroadcastReceiver {
    static final String ACTION_AP_STATE_CHANGED = "android.net.wifi.WIFI_AP_STATE_CHANGED";

    private final Context context;
    private final WifiStateListener listener;
    private final WifiManager wifiManager;
    private boolean registered;

    public WifiApController(Context context, WifiStateListener listener) {
        this.context = context;
        this.listener = listener;
        this.wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

    public void register() {
        if (!registered) {
            context.registerReceiver(this, new IntentFilter(ACTION_AP_STATE_CHANGED));
            registered = true;
        }
    }

    public void unregister() {
        // The flag keeps unregister from reaching a receiver that was never registered, which
        // Context rejects with an exception.
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    public boolean setWifiApEnabled(boolean enabled, WifiConfiguration config) {
        try {
            // Looked up on every call; the method takes the configuration first, then the flag.
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled",
                    WifiConfiguration.class, boolean.class);
            return (Boolean) method.invoke(wifiManager, config, enabled);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // AP states are 10..14 on newer systems, 0..4 (as the Wi-Fi states) on older ones.
        int state = intent.getIntExtra("wifi_state", 14);
        // A broadcast without the extra reads as 14 and reaches the listener as 4.
        listener.onStateChanged(state >= 10 ? state - 10 : state);
    }
}
