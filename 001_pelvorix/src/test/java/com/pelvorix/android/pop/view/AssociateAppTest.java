/*
 * One test registers a viewer activity for ACTION_VIEW on text/plain in Robolectric's package
 * manager, then drives the associate-app action. With nothing selected, the action only toasts.
 * With a.txt selected, it asks for confirmation, turns the AppContext setting on when confirmed,
 * and lists the one matching app. Picking that app starts it, and afterwards a plain tap on a.txt
 * opens the file with the same viewer.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Associate an app with a file type. */
@RunWith(RobolectricTestRunner.class)
public class AssociateAppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void confirmTurnsTheSettingOnAndTheChosenAppOpensTheType() throws Exception {
        File root = tmp.newFolder("associate");
        new File(root, "a.txt").createNewFile();
        FileExplorerActivity activity = MainScreen.start(root);
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.TextViewer");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // The viewer must be known to the package manager before an intent filter can be attached
        // to it.
        packages.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit activity intents only resolve to filters with CATEGORY_DEFAULT, so without it
        // the viewer would not be offered.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(viewer, filter);

        // With no selection, the action from the panel only shows the not-selected toast.
        CompressScreenTest.tapPanelEntry(activity, R.string.action_associate_app);
        assertEquals(activity.getString(R.string.grid_item_not_selected), ShadowToast.getTextOfLatestToast());

        select(activity, "a.txt");
        tapAction(activity, R.string.action_associate_app);
        // The setting stays off until the confirm dialog's right button is pressed.
        assertFalse(AppContext.getInstance(activity).isShowAssociateApp());
        Dialog confirm = latestDialog();
        press(confirm, R.id.dialog_button_right);
        assertTrue(AppContext.getInstance(activity).isShowAssociateApp());

        ListView apps = (ListView) latestDialog().findViewById(R.id.dialog_items);
        // Exactly one app resolves for text/plain: the viewer registered above.
        assertEquals(1, apps.getCount());
        shadowOf(apps).performItemClick(0);
        ShadowLooper.idleMainLooper();
        // Robolectric records started intents rather than launching them, so the test checks the
        // recorded component.
        assertEquals(viewer, shadowOf(activity).getNextStartedActivity().getComponent());

        activity.exitSelectionMode();
        // Outside selection mode, a tap on the file must open it with the associated viewer
        // through ACTION_VIEW.
        MainScreen.item(activity, "a.txt").performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(viewer, opened.getComponent());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
    }
}
