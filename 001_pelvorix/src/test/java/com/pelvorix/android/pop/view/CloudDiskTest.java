package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;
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
        File disk = tmp.newFolder("i12-pcs");
        new File(disk, "i12-cloud.txt").createNewFile();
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
        assertEquals(Collections.singletonList("i12-cloud.txt"), MainScreen.shown(activity));

        // the home page shows the account's quota: the disk of its folder
        activity.openNewWindow(HomePageView.PATH);
        ShadowLooper.idleMainLooper();
        View name = MainScreen.find(activity.getCurrentView().getRootView(), null, activity.getString(R.string.location_cloud));
        TextView total = (TextView) ((View) name.getParent().getParent()).findViewById(R.id.total);
        String size = SizeFormatter.formatSize(new File(System.getProperty("pelvorix.pcs.root")).getTotalSpace());
        MainScreen.idleUntil(() -> size.equals(total.getText().toString()));
    }
}
