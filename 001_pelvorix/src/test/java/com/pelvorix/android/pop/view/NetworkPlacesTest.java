package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.NetworkView;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The network places from the main screen, against the SMB2 Samba instance of
 * stubs/samba/start.sh on 127.0.0.1: adding a server, opening it from the network panel, removing
 * it, and a refused logon.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkPlacesTest {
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

    /** Types a server into the LAN window's new-server dialog, reached by New folder there. */
    private void addServer(String name, String password) {
        activity.gotoPath("smb://");
        ShadowLooper.idleMainLooper();
        MainScreen.tool(activity, R.string.new_folder);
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
        NetworkView network = (NetworkView) activity.getCurrentView();
        ShadowLooper.idleMainLooper();
        return networkPanel(network, "smb://");
    }

    /** The panel of the group listing root: each group's one child. */
    static BaseExplorerView networkPanel(NetworkView network, String root) {
        ExpandableListAdapter groups = ((ExpandableListView) network.findView(R.id.network_list)).getExpandableListAdapter();
        for (int i = 0; i < groups.getGroupCount(); i++) {
            BaseExplorerView panel = (BaseExplorerView) groups.getChild(i, 0);
            if (root.equals(panel.getRootPath())) {
                return panel;
            }
        }
        throw new AssertionError("no group for " + root);
    }

    @Test
    public void addedServerOpensFromTheNetworkPanelAndListsItsShare() throws Exception {
        String server = "smb://" + USER + ":" + PASSWORD + "@127.0.0.1:" + PORT + "/";
        marker = server + "share/net" + System.nanoTime() + "/";
        assertTrue(FileManager.getInstance().mkdir(marker));

        addServer("Office", PASSWORD);
        assertEquals(List.of("Office"), names(activity.getCurrentView()));

        BaseExplorerView lan = lanGroup();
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
        FileExplorerActivityTest.tapItem(activity.getCurrentView(), 0);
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
}
