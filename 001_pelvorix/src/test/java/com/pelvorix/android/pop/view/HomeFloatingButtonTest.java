/*
 * Sets the memory figures Robolectric's ActivityManager reports, starts the explorer and opens the
 * home page from the drawer, then checks its floating action button. The button's percent is used
 * memory over total. 1000 total with 200 available gives 0.8, which is above a stored threshold of
 * 75, so the button warns, takes the warn tint and a click starts DiskCleanerActivity. With 500
 * available, 0.5 stays under the default threshold, the normal tint stays, and moving to a plain
 * folder hides the button again.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import com.pelvorix.android.pop.app.cleaner.DiskCleanerActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.ui.controller.widget.ESFloatingActionButton;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home page's floating button warns over the stored memory threshold and opens the cleaner. */
@RunWith(RobolectricTestRunner.class)
public class HomeFloatingButtonTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The home page caches this run's storage roots: the next test reads its own. */
    @After
    public void forgetStorageRoots() {
        // Runs after each test, whether it passed or failed.
        PathUtils.setMountsChanged(true);
    }

    @Test
    public void homeButtonTakesWarnColourOverThresholdAndOpensCleaner() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Used memory is 1000 − 200 = 800, so the expected percent is 800 / 1000 = 0.8.
        memory.totalMem = 1000;
        memory.availMem = 200;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // commit writes the threshold synchronously, so it is stored before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("Cleaner_Mem_Threshold_Percent", 75).commit();
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("fab"));
        ESFloatingActionButton button = (ESFloatingActionButton) activity.findViewById(R.id.floating_action);
        // On a plain folder, before the home page opens, the button is hidden.
        assertEquals(View.GONE, button.getVisibility());

        DiskUsageWindowTest.drawer(activity, R.string.location_home_page);
        assertEquals(View.VISIBLE, button.getVisibility());
        // The percent arrives later; this waits until the button reports a non-negative value.
        MainScreen.idleUntil(() -> button.getPercent() >= 0);
        // Floats are compared within 0.001.
        assertEquals(0.8f, button.getPercent(), 0.001f);
        assertTrue(button.isWarning());
        assertEquals(context.getResources().getColor(R.color.home_cleaner_float_action_button_warn_color),
                button.getBackgroundTintList().getDefaultColor());

        button.performClick();
        assertEquals(DiskCleanerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void underTheThresholdTheButtonKeepsItsColourAndLeavingHomeHidesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1000;
        // 500 of 1000 is in use: 0.5.
        memory.availMem = 500;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("fab2"));
        ESFloatingActionButton button = (ESFloatingActionButton) activity.findViewById(R.id.floating_action);
        DiskUsageWindowTest.drawer(activity, R.string.location_home_page);
        MainScreen.idleUntil(() -> button.getPercent() >= 0);
        // 50% in use is under the default threshold, 70%
        assertFalse(button.isWarning());
        assertEquals(context.getResources().getColor(R.color.home_cleaner_float_action_button_color),
                button.getBackgroundTintList().getDefaultColor());

        // Leaving the home page for a plain folder hides the button.
        activity.gotoPath(tmp.getRoot().getPath());
        assertEquals(View.GONE, button.getVisibility());
    }
}
