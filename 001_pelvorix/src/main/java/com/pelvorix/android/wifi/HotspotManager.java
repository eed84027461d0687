/*
 * Wraps access to the device's Wi‑Fi access point. It reads the current configuration by
 * reflection on WifiManager. Enable and disable requests and receiver registration go to a
 * WifiApController built with the caller's listener. The constructor already registers that
 * controller, so start and stop register and unregister it afterwards.
 */
package com.pelvorix.android.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

public class HotspotManager {

    private WifiApController apHelper;
    private Context context;
    private WifiManager wifiManager;
    /**
     * Holds the configuration read at construction or the one last passed to setApConfig; stays
     * null if the reflective read failed.
     */
    public WifiConfiguration apConfig = null;

    public HotspotManager(Context context, WifiStateListener listener) {
        this.context = context;
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        try {
            Method method = wifiManager.getClass().getMethod(
                    "getWifiApConfiguration");
            apConfig = (WifiConfiguration) method.invoke(wifiManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        apHelper = new WifiApController(this.context, listener);
        apHelper.register();
    }

    public void start(){
        apHelper.register();
    }

    /**
     * A null configuration is stored but enables nothing.
     */
    public void setApConfig(WifiConfiguration wifiConfig){
        apConfig = wifiConfig;
        if(apConfig != null){
            apHelper.setWifiApEnabled(true,apConfig);
        }
    }

    public void stop() {
        apHelper.unregister();
    }

    public void disableAp() {
        // Passes no configuration when turning the access point off.
        apHelper.setWifiApEnabled(false, null);
    }

    /**
     * Reads the configuration again on each call without updating apConfig; returns null when the
     * reflective call fails.
     */
    public WifiConfiguration getApConfig() {
        WifiConfiguration apConfiguration = null;
        try {
            Method method = wifiManager.getClass().getMethod(
                    "getWifiApConfiguration");
            apConfiguration = (WifiConfiguration) method.invoke(wifiManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apConfiguration;
    }
}
