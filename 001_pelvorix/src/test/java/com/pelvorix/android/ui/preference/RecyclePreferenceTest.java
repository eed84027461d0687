/*
 * Drives the recycle bin settings screen and the main screen's tools list. The first test taps the
 * first preference row twice and reads the outcome from AppContext and the latest toast: turning
 * the bin on shows no toast, turning it off shows the disable tip. The second opens the tools
 * dialog, clicks the row whose text matches the recycle settings title and checks that the started
 * activity is RecyclePreference.
 */
package com.pelvorix.android.ui.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceScreen;
import android.widget.ListView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.menu.ToolsLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecyclePreferenceTest {

    /**
     * Simulates a tap on position 0 of the preference list through PreferenceScreen.onItemClick,
     * then idles the main looper so posted work such as a toast has run.
     */
    private static void tapFirstRow(RecyclePreference activity) {
        PreferenceScreen screen = activity.getPreferenceScreen();
        screen.onItemClick(activity.getListView(), null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSwitchTurnsTheRecycleBinOnAndOff() {
        RecyclePreference activity = Robolectric.buildActivity(RecyclePreference.class).setup().get();
        AppContext settings = AppContext.getInstance(activity);

        // Each tap toggles the setting; after the first the bin is on and no toast has appeared
        // yet.
        tapFirstRow(activity);
        assertTrue(settings.isRecycleBinEnabled());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        tapFirstRow(activity);
        assertFalse(settings.isRecycleBinEnabled());
        assertEquals(activity.getString(R.string.disable_recycle_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMainScreensToolsOpenIt() {
        FileExplorerActivity main = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
        ToolsLauncher.show(main);
        ListView tools = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_items);
        String title = main.getString(R.string.preference_recycle_settings_text);
        // Rows are matched by an adapter item equal to the title string; if none matches, nothing
        // is clicked, getNextStartedActivity returns null and the test fails at getComponent.
        for (int i = 0; i < tools.getAdapter().getCount(); i++) {
            if (title.equals(tools.getAdapter().getItem(i))) {
                tools.performItemClick(null, i, 0);
            }
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RecyclePreference.class.getName(), started.getComponent().getClassName());
    }
}
