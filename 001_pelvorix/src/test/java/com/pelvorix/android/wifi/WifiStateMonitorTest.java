/*
 * Tests WifiStateMonitor and WifiNetwork against Robolectric's shadow WifiManager. The monitor is
 * built with a callback that appends every reported state to a list; it is registered, driven
 * through setWifiEnabled and one explicit state broadcast, and unregistered before the list is
 * compared. The second test shows WifiNetwork taking a connection update only when the
 * connection's SSID matches its scanned network.
 */
package com.pelvorix.android.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiStateMonitorTest {

    @Test
    public void enableAndDisableReportAcceptedRequestsAndBroadcastStates() {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<Integer> states = new ArrayList<>();
        // states::add receives each state the monitor reports, in order.
        WifiStateMonitor monitor = new WifiStateMonitor(context, states::add);
        monitor.register();

        // setWifiEnabled returns whether the request was accepted; the shadow manager's enabled
        // flag confirms each change took effect.
        assertTrue(monitor.setWifiEnabled(false));
        assertFalse(wifi.isWifiEnabled());
        assertTrue(monitor.setWifiEnabled(true));
        assertTrue(wifi.isWifiEnabled());

        context.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        // Broadcasts are delivered on the main looper, so it is idled before unregistering, or the
        // receiver would never see this state.
        shadowOf(Looper.getMainLooper()).idle();
        monitor.unregister();

        List<Integer> expected = new ArrayList<>();
        expected.add(4);
        expected.add(1);
        expected.add(3);
        // In WifiManager's constants 1 is WIFI_STATE_DISABLED, 3 is WIFI_STATE_ENABLED and 4 is
        // WIFI_STATE_UNKNOWN; exactly three reports are expected, in this order.
        assertEquals(expected, states);
    }

    @Test
    public void connectionMatchesTheScannedNetworkByQuotedSsid() {
        ScanResult home = new ScanResult();
        home.SSID = "home";
        WifiNetwork network = new WifiNetwork(RuntimeEnvironment.getApplication(), null, home);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The connection carries the same name as the scanned network, so the CONNECTED update is
        // taken and the summary's first entry is that name.
        shadowOf(info).setSSID("home");

        network.updateConnection(info, NetworkInfo.DetailedState.CONNECTED);
        assertEquals(NetworkInfo.DetailedState.CONNECTED, network.getDetailedState());
        assertEquals("home", network.getStatusSummary()[0]);

        shadowOf(info).setSSID("office");
        network.updateConnection(info, NetworkInfo.DetailedState.CONNECTING);
        // An update for a different network clears the state to null rather than applying
        // CONNECTING.
        assertEquals(null, network.getDetailedState());
    }
}
