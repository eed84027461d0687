package com.pelvorix.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.pelvorix.android.pop.FexApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * The device's network state as the app's servers need it.
 */
public class NetworkUtils {

    /**
     * The device's IPv4 address on the local network, e.g. "192.168.1.20": the Wi-Fi address when
     * Wi-Fi is connected, else the first address of an interface that is up (a hotspot, a cable).
     * Null when the device has none.
     */
    public static String getLocalIpAddress() {
        WifiManager wifi = (WifiManager) FexApplication.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip != 0) {
            // WifiInfo keeps the address with its first byte lowest
            return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return null;
            }
            for (NetworkInterface nif : Collections.list(interfaces)) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // no interfaces to look at
        }
        return null;
    }

    /** Whether the device is on a network. */
    public static boolean isConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) FexApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A name for the network the device is on: the Wi-Fi's name, else the address of its local
     * network ("192.168.1.0"), else "none".
     */
    public static String getNetworkKey() {
        WifiManager wifi = (WifiManager) FexApplication.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid != null && !ssid.isEmpty() && !"<unknown ssid>".equals(ssid)) {
            return ssid;
        }
        String address = getLocalIpAddress();
        return address == null ? "none" : address.substring(0, address.lastIndexOf('.') + 1) + "0";
    }
}
