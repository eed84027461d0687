/*
 * Exercises the explorer screen's drawer tools list: each tap opens the drawer through the action
 * bar's home item, lets its slide finish, finds the row by its title in the expandable adapter and
 * clicks it by flat position. Tests then check the current path, the window count, toasts, the
 * dialogs a row opens, the recycle bin setting and started activities. start runs AsyncTasks at
 * once, marks external storage mounted, opens on one folder and then points the home preference at
 * another. One test swaps LocalFileSystem's static su command and mounts file paths and restores
 * them afterwards.
 */
package com.pelvorix.android.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.app.PopPreferenceActivity;
import com.pelvorix.android.pop.app.cleaner.DiskCleanerActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.fs.impl.local.LocalFileSystem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The tools drawer of the main screen: its shortcuts open their places, the recycle bin switch, the settings. */
@RunWith(RobolectricTestRunner.class)
public class ToolsDrawerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File home;
    private FileExplorerActivity activity;
    private ExpandableListView list;

    @Before
    public void start() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Pictures need mounted storage, so it is mounted for every test; the unmounted case
        // changes it after start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        home = tmp.newFolder("home");
        File other = tmp.newFolder("other");
        Intent intent = new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(other));
        activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        // packageName plus "_preferences" is the file the default SharedPreferences use; commit
        // writes it synchronously, and home is set to a folder other than the one the activity
        // opened on, so the home shortcut visibly moves.
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).edit()
                .putString("home_path", home.getPath()).commit();
        ShadowLooper.idleMainLooper();
        list = (ExpandableListView) activity.findViewById(R.id.tools_list);
    }

    /** Opens the drawer with the action bar's home button and taps the entry titled title. */
    private View tap(int title) {
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        int position = position(title);
        // The row is built with no view to reuse before the click, so it shows the state from
        // before the tap; getExpandableListPosition turns the flat position into the packed group
        // and child.
        View row = list.getExpandableListAdapter().getChildView(ExpandableListView.getPackedPositionGroup(
                list.getExpandableListPosition(position)), ExpandableListView.getPackedPositionChild(
                list.getExpandableListPosition(position)), false, null, list);
        shadowOf(list).performItemClick(position);
        settle();
        return row;
    }

    private DrawerLayout drawer() {
        return (DrawerLayout) activity.findViewById(R.id.explorer_drawer);
    }

    /** Lets the drawer's slide run to its end (nothing draws here, which would drive it). */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll advances the drawer's slide to the elapsed time, which drawing would
        // otherwise call; the final idle runs whatever the end of the slide posts.
        drawer().computeScroll();
        ShadowLooper.idleMainLooper();
    }

    private int position(int title) {
        ToolsAdapter adapter = (ToolsAdapter) list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (activity.getString(title).equals(adapter.getChild(g, c).title)) {
                    // The first row with a matching title wins; with none, the test fails naming
                    // the missing title.
                    return list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                }
            }
        }
        throw new AssertionError("no entry " + activity.getString(title));
    }

    @Test
    public void shortcutsOpenTheirPlaces() {
        tap(R.string.location_home);
        assertEquals(home.getPath(), activity.getCurrentPath());
        // The home entry reuses the current window, and the drawer closes after a tap.
        assertEquals(1, activity.explorerViews.size());
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));

        // The library's places open in a new window each.
        tap(R.string.category_picture);
        assertEquals("gallery://local/buckets/", activity.getCurrentPath());
        tap(R.string.app_download_manager);
        assertEquals("download://", activity.getCurrentPath());
        tap(R.string.category_music);
        assertEquals("music://", activity.getCurrentPath());
        // One window plus three new ones, one for each library place.
        assertEquals(4, activity.explorerViews.size());
    }

    @Test
    public void picturesNeedAMountedSdcard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tap(R.string.category_picture);
        assertEquals(activity.getString(R.string.no_sdcard), ShadowToast.getTextOfLatestToast());
        // With storage unmounted no window is added and a toast gives the reason.
        assertEquals(1, activity.explorerViews.size());
    }

    private void choose(int item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.dialog_items)).performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
        // Each choice must close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void recycleBinIsSwitchedFromTheDrawer() {
        AppContext settings = AppContext.getInstance(activity);
        assertFalse(settings.isRecycleBinEnabled());
        tap(R.string.recycle_title);
        choose(0);
        assertTrue(settings.isRecycleBinEnabled());
        // Enabling tells nothing; the row's switch shows the new state.
        assertNull(ShadowToast.getLatestToast());
        // The row returned by tap was drawn before the click, so its switch shows the state set by
        // choose(0).
        CompoundButton toggle = (CompoundButton) tap(R.string.recycle_title).findViewById(R.id.tools_switch);
        assertTrue(toggle.isChecked());
        choose(1);
        assertFalse(settings.isRecycleBinEnabled());
        assertEquals(activity.getString(R.string.disable_recycle_tip), ShadowToast.getTextOfLatestToast());

        // The switch itself turns it on again, and the third choice opens the bin.
        toggle = (CompoundButton) tap(R.string.recycle_title).findViewById(R.id.tools_switch);
        assertFalse(toggle.isChecked());
        // Clicking the switch enables the bin directly while the dialog the tap opened stays up
        // for choose(2).
        toggle.performClick();
        assertTrue(settings.isRecycleBinEnabled());
        choose(2);
        assertEquals("recycle://", activity.getCurrentPath());
    }

    @Test
    public void theRootEntryRemountsTheChangedMountsThroughSu() throws Exception {
        // the su stand-in with a device mount table of its own
        File root = tmp.newFolder("su");
        File su = new File(root, "su");
        // The relative path resolves against the test's working directory; setExecutable lets the
        // file be run as the su command.
        Files.copy(new File("../stubs/su").toPath(), su.toPath());
        su.setExecutable(true);
        File mounts = new File(root, "mounts");
        // Two mount lines: /system read-only and /proc read-write; the list's first row is
        // expected to be /system.
        Files.write(mounts.toPath(), "/dev/block/dm-0 /system ext4 ro,relatime 0 0\nproc /proc proc rw 0 0\n".getBytes());
        // These fields are static and shared with every test, so they are saved and put back in
        // finally even when an assertion fails.
        String oldSu = LocalFileSystem.suCommand;
        String oldMounts = LocalFileSystem.mountsFile;
        LocalFileSystem.suCommand = su.getPath();
        LocalFileSystem.mountsFile = mounts.getPath();
        try {
            tap(R.string.open_root_explorer);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.preference_root_settings), ((AppDialog) dialog).getTitle().toString());
            ListView list = (ListView) dialog.findViewById(R.id.mountList);
            View system = list.getAdapter().getView(0, null, list);
            assertEquals("/system", ((TextView) system.findViewById(R.id.pathName)).getText().toString());
            ((RadioButton) system.findViewById(R.id.readWrite)).setChecked(true);
            dialog.findViewById(R.id.dialog_button_right).performClick();

            assertFalse(dialog.isShowing());
            // After confirming, only the /system line changes from ro to rw and the proc line
            // stays as it was.
            assertEquals("/dev/block/dm-0 /system ext4 rw,relatime 0 0\nproc /proc proc rw 0 0\n",
                    new String(Files.readAllBytes(mounts.toPath())));
        } finally {
            LocalFileSystem.suCommand = oldSu;
            LocalFileSystem.mountsFile = oldMounts;
        }
    }

    @Test
    public void toolsStartTheirScreens() {
        tap(R.string.input_setting);
        assertEquals(PopPreferenceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(R.string.cleaner_title);
        assertEquals(DiskCleanerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingChangesShowInTheDrawer() {
        // A change of the recycle bin in the settings redraws the drawer; other settings do not.
        int[] changes = new int[1];
        list.getExpandableListAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        FexApplication.getInstance().putPreference("recycle_bin", true);
        FexApplication.getInstance().putPreference("hidden_file", true);
        // Exactly one notification for the two changes: the recycle_bin change redraws the list
        // and hidden_file does not.
        assertEquals(1, changes[0]);
        CompoundButton toggle = (CompoundButton) tap(R.string.recycle_title).findViewById(R.id.tools_switch);
        // The redrawn row shows the bin enabled by the preference alone.
        assertTrue(toggle.isChecked());
    }
}
