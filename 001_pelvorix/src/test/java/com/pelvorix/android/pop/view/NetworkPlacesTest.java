package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.app.core.CacheItem;
import com.pelvorix.android.pop.netfs.DropboxServerConfig;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.NetworkView;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.stubs.dropbox.DropboxStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The network places from the main screen, against the SMB2 Samba instance of
 * stubs/samba/start.sh on 127.0.0.1: adding a server, opening it from the network panel, removing
 * it, and a refused logon.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkPlacesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String USER = setting("SMB_USER", "smbuser");
    private static final String PASSWORD = setting("SMB_PASSWORD", "smbpass");
    private static final String PORT = setting("SMB2_PORT", "4446");

    private FileExplorerActivity activity;
    private String marker;

    private static String setting(String name, String fallback) {
        String value = System.getenv(name);
        return value == null ? fallback : value;
    }

    @Before
    public void start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(FileExplorerActivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra(FileExplorerActivity.EXTRA_SHORTCUT, "mynetwork")).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void removeMarker() throws Exception {
        if (marker != null) {
            FileManager files = FileManager.getInstance();
            files.deleteFile(files.getFileItem(marker));
        }
    }

    private static List<String> names(BaseExplorerView view) {
        List<String> names = new ArrayList<String>();
        for (FileItem item : view.getFileList()) {
            names.add(item.getName());
        }
        return names;
    }

    /** Picks an entry of the list dialog shown. */
    static void pick(String title) {
        ListView list = (ListView) MainScreen.latestDialog().findViewById(R.id.dialog_items);
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(list.getItemAtPosition(i))) {
                shadowOf(list).performItemClick(i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** New in the network window, then LAN: types the server into its dialog. */
    private void addServer(String name, String password) {
        MainScreen.tool(activity, R.string.new_folder);
        pick(activity.getString(R.string.location_lan));
        Dialog dialog = MainScreen.latestDialog();
        ((EditText) dialog.findViewById(R.id.server_address)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(R.id.server_port)).setText(PORT);
        ((EditText) dialog.findViewById(R.id.server_user)).setText(USER);
        ((EditText) dialog.findViewById(R.id.server_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.server_display)).setText(name);
        MainScreen.press(dialog, R.id.dialog_button_right);
    }

    /** The LAN group's panel of the network window shown. */
    private BaseExplorerView lanGroup() {
        activity.gotoPath(NetworkView.PATH);
        ShadowLooper.idleMainLooper();
        return networkPanel((NetworkView) activity.getCurrentView(), "smb://");
    }

    /** The panel of the first group listing root (each group's one child). */
    static BaseExplorerView networkPanel(NetworkView network, String root) {
        return networkPanels(network, root).get(0);
    }

    static List<BaseExplorerView> networkPanels(NetworkView network, String root) {
        ExpandableListAdapter groups = ((ExpandableListView) network.findView(R.id.network_list)).getExpandableListAdapter();
        List<BaseExplorerView> panels = new ArrayList<BaseExplorerView>();
        for (int i = 0; i < groups.getGroupCount(); i++) {
            BaseExplorerView panel = (BaseExplorerView) groups.getChild(i, 0);
            if (root.equals(panel.getRootPath())) {
                panels.add(panel);
            }
        }
        return panels;
    }

    @Test
    public void addedServerOpensFromTheNetworkPanelAndListsItsShare() throws Exception {
        String server = "smb://" + USER + ":" + PASSWORD + "@127.0.0.1:" + PORT + "/";
        marker = server + "share/net" + System.nanoTime() + "/";
        assertTrue(FileManager.getInstance().mkdir(marker));

        addServer("Office", PASSWORD);
        BaseExplorerView lan = networkPanel((NetworkView) activity.getCurrentView(), "smb://");
        assertEquals(List.of("Office"), names(lan));
        FileExplorerActivityTest.tapItem(lan, 0);
        assertEquals(server, activity.getCurrentPath());
        assertTrue(MainScreen.shown(activity).contains("share"));

        FileExplorerActivityTest.tapItem(activity.getCurrentView(), MainScreen.shown(activity).indexOf("share"));
        assertTrue(MainScreen.shown(activity).contains(FileItem.nameOf(marker)));
    }

    @Test
    public void wrongPasswordShowsTheLogonError() {
        addServer("Wrong", "not-" + PASSWORD);
        FileExplorerActivityTest.tapItem(networkPanel((NetworkView) activity.getCurrentView(), "smb://"), 0);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), MainScreen.shown(activity));
        String shown = ((TextView) activity.getCurrentView().findView(android.R.id.empty)).getText().toString();
        assertEquals("Logon failure: the SMB server 127.0.0.1 refused the user name or password", shown);
    }

    @Test
    public void deletedServerLeavesTheList() throws Exception {
        AppContext settings = AppContext.getInstance(activity);
        settings.addServerPath("smb://u:p@127.0.0.1:1/", "Old");
        settings.addServerPath("smb://u:p@127.0.0.1:2/", "Kept");
        activity.gotoPath("smb://");
        ShadowLooper.idleMainLooper();
        MainScreen.select(activity, "Old");
        MainScreen.tapAction(activity, R.string.action_delete);
        MainScreen.press(MainScreen.latestDialog(), R.id.dialog_button_right);
        MainScreen.idleUntil(() -> !settings.getServerPaths().has("smb://u:p@127.0.0.1:1/"));
        MainScreen.idleUntil(() -> MainScreen.shown(activity).equals(List.of("Kept")));
        assertEquals(List.of("Kept"), names(lanGroup()));
    }

    @Test
    public void cloudAccountIsAddedThroughItsSignInPage() throws Exception {
        DropboxStandInServer server = new DropboxStandInServer(tmp.newFolder("drive"), 100);
        server.start();
        DropboxServerConfig.setServerUrl(server.getUrl());
        try {
            activity.gotoPath("net://");
            ShadowLooper.idleMainLooper();
            MainScreen.tool(activity, R.string.new_folder);
            GridView drives = (GridView) MainScreen.latestDialog().findViewById(R.id.gridview_window_newnetwork_chose);
            assertEquals("Dropbox", ((TextView) drives.getAdapter().getView(0, null, drives).findViewById(R.id.label)).getText());
            shadowOf(drives).performItemClick(0);
            ShadowLooper.idleMainLooper();

            // the page signs in and sends the browser on with the code
            WebView page = (WebView) MainScreen.find(MainScreen.latestDialog().findViewById(R.id.dialog_content), WebView.class, null);
            HttpURLConnection signIn = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
            signIn.setInstanceFollowRedirects(false);
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, signIn.getHeaderField("Location")));
            MainScreen.idleUntil(() -> MainScreen.shown(activity).size() == 1);
            assertTrue(activity.getCurrentView().getFileList().get(0).getPath().endsWith("@dropbox/"));
        } finally {
            server.stop();
            DropboxServerConfig.setServerUrl(null);
        }
    }

    @Test
    public void lanScanFindsTheServerAndRemembersIt() throws Exception {
        activity.gotoPath("smb://");
        ShadowLooper.idleMainLooper();
        // the hosts the scan looks at: the local Samba and a port nothing listens on
        activity.startLanScan(new ArrayList<CacheItem>(List.of(new CacheItem("smb://127.0.0.1:" + PORT + "/", "Samba"),
                new CacheItem("smb://127.0.0.1:1/", "Nothing"))));
        MainScreen.idleUntil(() -> !activity.progressDialog.isShowing());
        assertEquals(List.of("Samba"), MainScreen.shown(activity));

        activity.gotoPath(NetworkView.PATH);
        ShadowLooper.idleMainLooper();
        List<BaseExplorerView> lan = networkPanels((NetworkView) activity.getCurrentView(), "smb://");
        assertEquals(List.of(), names(lan.get(0)));
        assertEquals(List.of("Samba"), names(lan.get(1)));

        // a new start on the same network lists it before any scan
        activity.pageHelper.updateServers(null);
        FileExplorerActivity again = Robolectric.buildActivity(FileExplorerActivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra(FileExplorerActivity.EXTRA_SHORTCUT, "smb")).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Samba"), MainScreen.shown(again));
    }
}
