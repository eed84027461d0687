package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.pcs.PcsAccountManager;
import com.pelvorix.android.ui.homepage.HomePageView;
import com.pelvorix.android.ui.pcs.PcsLoginDialog;
import com.pelvorix.fs.util.SizeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Collections;

/**
 * The cloud disk opened from the launcher: its sign-in, its folder in a window.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDiskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void cloudFolder() throws Exception {
        File disk = tmp.newFolder("pcs");
        new File(disk, "cloud.txt").createNewFile();
        System.setProperty("pelvorix.pcs.root", disk.getPath());
        PcsAccountManager.getInstance().signOut();
    }

    @After
    public void signOut() {
        PcsAccountManager.getInstance().signOut();
        System.clearProperty("pelvorix.pcs.root");
    }

    @Test
    public void signInOpensTheCloudDiskInItsWindow() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(tmp.getRoot()))
                        .putExtra(FileExplorerActivity.EXTRA_SHORTCUT, "pcs")).setup().get();
        ShadowLooper.idleMainLooper();

        // not signed in: the cloud disk answers 31045 and the sign-in dialog shows
        assertEquals("pcs://", activity.getCurrentPath());
        assertTrue(MainScreen.latestDialog() instanceof PcsLoginDialog);
        assertTrue(MainScreen.latestDialog().isShowing());
        MainScreen.press(MainScreen.latestDialog(), R.id.dialog_button_right);

        assertEquals("pcs-user", PcsAccountManager.getInstance().getAccount());
        assertEquals("pcs://", activity.getCurrentPath());
        assertEquals(Collections.singletonList("cloud.txt"), MainScreen.shown(activity));

        // the home page shows the account's quota: the disk of its folder
        activity.openNewWindow(HomePageView.PATH);
        ShadowLooper.idleMainLooper();
        View name = MainScreen.find(activity.getCurrentView().getRootView(), null, activity.getString(R.string.location_cloud));
        TextView total = (TextView) ((View) name.getParent().getParent()).findViewById(R.id.total);
        String size = SizeFormatter.formatSize(new File(System.getProperty("pelvorix.pcs.root")).getTotalSpace());
        MainScreen.idleUntil(() -> size.equals(total.getText().toString()));
    }

    private static long signInDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PcsLoginDialog).count();
    }

    @Test
    public void onlyCodes31041To31046AskToSignInAgain() throws Exception {
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("local"));
        long before = signInDialogs();
        activity.errorListener.onError("pcs://", 31040, null);
        activity.errorListener.onError("pcs://", 31047, null);
        ShadowLooper.idleMainLooper();
        assertEquals(before, signInDialogs());
        activity.errorListener.onError("pcs://", 31041, null);
        activity.errorListener.onError("pcs://", 31046, null);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 2, signInDialogs());

        // a cancelled sign-in leaves the window where it was
        String path = activity.getCurrentPath();
        activity.errorListener.setTarget(activity.getCurrentView(), "pcs://");
        MainScreen.press(MainScreen.latestDialog(), R.id.dialog_button_left);
        assertEquals(null, PcsAccountManager.getInstance().getAccount());
        assertEquals(path, activity.getCurrentPath());
    }

    @Test
    public void switchAccountSyncsTheWindowsAgain() throws Exception {
        PcsAccountManager.getInstance().signIn();
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("home"));
        activity.gotoPath("pcs://");
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("cloud.txt"), MainScreen.shown(activity));

        new File(System.getProperty("pelvorix.pcs.root"), "new.txt").createNewFile();
        MainScreen.tool(activity, R.string.pcs_toolbar_switchaccount);
        MainScreen.press(MainScreen.latestDialog(), R.id.dialog_button_right);
        assertEquals(2, MainScreen.shown(activity).size());
        assertTrue(AppContext.getInstance(activity).getLastSyncTime() > 0);
    }

    @Test
    public void fileActionsWorkInTheTopFolder() throws Exception {
        PcsAccountManager.getInstance().signIn();
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("top"));
        activity.gotoPath("pcs://");
        ShadowLooper.idleMainLooper();
        MainScreen.select(activity, "cloud.txt");
        for (int action : new int[] {R.string.action_copy, R.string.action_cut, R.string.action_delete, R.string.action_copy_to,
                R.string.action_move_to, R.string.action_share, R.string.action_send, R.string.context_menu_property}) {
            assertTrue(activity.getString(action), MainScreen.offered(activity, action));
        }
        MainScreen.tapAction(activity, R.string.action_copy);
        assertTrue(activity.pasteMode);
    }

    @Test
    public void networkChooserSignsTheCloudDiskIn() throws Exception {
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("net"));
        activity.gotoPath("net://");
        ShadowLooper.idleMainLooper();
        MainScreen.tool(activity, R.string.new_folder);
        GridView drives = (GridView) MainScreen.latestDialog().findViewById(R.id.gridview_window_newnetwork_chose);
        int pcs = -1;
        for (int i = 0; i < drives.getCount(); i++) {
            pcs = "pcs".equals(drives.getItemAtPosition(i)) ? i : pcs;
        }
        shadowOf(drives).performItemClick(pcs);
        ShadowLooper.idleMainLooper();
        // the sign-in with the cloud disk's own account
        ListView ways = (ListView) MainScreen.latestDialog().findViewById(R.id.listview);
        shadowOf(ways).performItemClick(1);
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        MainScreen.tool(activity, R.string.action_refresh);
        assertEquals(Collections.singletonList("pcs-user"), MainScreen.shown(activity));
        activity.gotoPath("net://pcs-user:fake@pcs/");
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("cloud.txt"), MainScreen.shown(activity));
    }
}
