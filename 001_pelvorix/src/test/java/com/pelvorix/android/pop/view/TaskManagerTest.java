/*
 * Checks the screens that the drawer and the shortcuts launch, with the system's activity and wifi
 * services set through Robolectric shadows: one running process named app, and scan results
 * holding one network called net. Each launch is read from the shadow activity's queue of started
 * intents, and the target screen is then built from that intent, so the launch and the screen are
 * checked separately. The network screen is also followed through a wifi state broadcast, and the
 * shortcut helper delivers each shortcut through onNewIntent to the activity already running.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.app.TaskManagerActivity;
import com.pelvorix.android.pop.app.network.EsNetworkActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The drawer's task manager and network entries, the task manager, market and guide shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void drawerOpensTaskManagerThatEndsAnAppAndTheNetworkScreenThatJoins() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A process with pid 42 and the name app, which the task manager lists at position 1.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("app", 42, new String[]{"app"});
        shadowOf(am).setProcesses(Collections.singletonList(process));
        ScanResult result = new ScanResult();
        result.SSID = "net";
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Collections.singletonList(result));
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("tasks"));

        DiskUsageWindowTest.drawer(activity, R.string.task_manager_title);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskManagerActivity.class.getName(), started.getComponent().getClassName());
        TaskManagerActivity tasks = Robolectric.buildActivity(TaskManagerActivity.class, started).setup().get();
        // The list is the first child of the screen's content view; position 1 rather than 0 holds
        // the process, as position 1 holds the network below.
        ListView list = (ListView) ((ViewGroup) tasks.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("app", list.getItemAtPosition(1));
        shadowOf(list).performItemClick(1);
        // Clicking the process ends it: the shadow activity manager records the package it was
        // asked to end in the background.
        assertEquals("app", shadowOf(am).getBackgroundPackage());

        DiskUsageWindowTest.drawer(activity, R.string.tool_network_activity);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EsNetworkActivity.class.getName(), started.getComponent().getClassName());
        EsNetworkActivity network = Robolectric.buildActivity(EsNetworkActivity.class, started).setup().get();
        list = (ListView) ((ViewGroup) network.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("net", list.getItemAtPosition(1));
        shadowOf(list).performItemClick(1);
        // Joining shows a toast made of the success prefix followed by the network's SSID.
        assertEquals(activity.getString(R.string.es_net_join_success_prefix) + "net", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkScreenShowsWhetherWifiIsOnAndFollowsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wifi is off before the main screen starts, so the network screen opens in its wifi-off
        // state.
        wifi.setWifiEnabled(false);
        ScanResult result = new ScanResult();
        result.SSID = "net";
        shadowOf(wifi).setScanResults(Collections.singletonList(result));
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("wifi"));
        DiskUsageWindowTest.drawer(activity, R.string.tool_network_activity);
        EsNetworkActivity network = Robolectric.buildActivity(EsNetworkActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = (ListView) ((ViewGroup) network.findViewById(android.R.id.content)).getChildAt(0);
        // Row 0 is the message view; this same object is read again after wifi turns on, so its
        // text must change in place.
        TextView message = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals(activity.getString(R.string.net_msg_wifi_off), message.getText().toString());
        // With wifi off only the message row is listed, though a scan result is set.
        assertEquals(1, list.getCount());

        wifi.setWifiEnabled(true);
        // Announces wifi as enabled; idling the main looper delivers the broadcast.
        context.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        ShadowLooper.idleMainLooper();
        // After the broadcast the message reads Disconnected then the select prompt, and the
        // scanned network appears at position 1.
        assertEquals("Disconnected\n" + activity.getString(R.string.es_net_select_message), message.getText().toString());
        assertEquals("net", list.getItemAtPosition(1));
    }

    @Test
    public void shortcutsOpenTaskManagerMarketWindowAndGuide() throws Exception {
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("shortcuts"));
        shortcut(activity, "taskmanager");
        assertEquals(TaskManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The market shortcut opens one more window, on the page helper's Market path.
        int windows = activity.explorerViews.size();
        shortcut(activity, "market");
        assertEquals(windows + 1, activity.explorerViews.size());
        assertEquals(activity.pageHelper.getPagePath("Market"), activity.getCurrentPath());

        shortcut(activity, "navigation");
        AppDialog guide = (AppDialog) MainScreen.latestDialog();
        assertEquals(activity.getString(R.string.navigation_guide_title), guide.getTitle());
        assertTrue(guide.isShowing());
    }

    /**
     * Delivers the shortcut name as EXTRA_SHORTCUT to the running activity and idles so its
     * effects land before the asserts.
     */
    private static void shortcut(FileExplorerActivity activity, String name) {
        activity.onNewIntent(new Intent().putExtra(FileExplorerActivity.EXTRA_SHORTCUT, name));
        ShadowLooper.idleMainLooper();
    }
}
