/*
 * Checks that toggling toolbar settings in PopPreferenceActivity changes the live explorer's
 * bottom bar, and that Back leaves selection mode. Each setting is applied by calling its
 * preference's change listener directly, so no settings screen is tapped. A second test compares
 * the number of listeners held by FexApplication before and after an activity recreate.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.barButton;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.view.View;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.app.PopPreferenceActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

/** The toolbar settings change the explorer toolbar; Back on the bottom menu. */
@RunWith(RobolectricTestRunner.class)
public class ExplorerSettingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Calls the change listener directly with the new value. Only the listener's own reaction
     * takes effect; no preference write happens here.
     */
    private static void set(PopPreferenceActivity settings, String key, boolean value) {
        Preference preference = settings.findPreference(key);
        preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
    }

    @Test
    public void settingsShowTheButtonsWhichOpenWhatTheyNameAndBackLeavesSelection() throws Exception {
        File root = tmp.newFolder("settings");
        new File(root, "a.txt").createNewFile();
        FileExplorerActivity activity = MainScreen.start(root);
        // Set up only so its preferences can be looked up by key.
        PopPreferenceActivity settings = Robolectric.buildActivity(PopPreferenceActivity.class).setup().get();

        // Back while items are selected leaves selection mode
        select(activity, "a.txt");
        activity.onBackPressed();
        assertFalse(activity.getCurrentView().isSelectMode());

        select(activity, "a.txt");
        // After Cut the bar shows Paste, and Select is absent by default.
        tapAction(activity, R.string.action_cut);
        assertTrue(barButton(activity, R.string.action_paste).isShown());
        assertNull(barButton(activity, R.string.action_select));

        set(settings, "show_select_button", true);
        // Turning show_select_button on adds Select to the bar straight away.
        assertNotNull(barButton(activity, R.string.action_select));
        ((View) barButton(activity, R.string.tool_multi_window).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.tool_multi_window), ((AppDialog) latestDialog()).getTitle().toString());
        latestDialog().dismiss();

        set(settings, "show_windows_button", false);
        // With show_windows_button off that button is gone, while Select still enters selection
        // mode.
        assertNull(barButton(activity, R.string.tool_multi_window));
        ((View) barButton(activity, R.string.action_select).getParent()).performClick();
        assertTrue(activity.getCurrentView().isSelectMode());
    }

    @Test
    public void aRecreatedExplorerLeavesNoSettingListenerBehind() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(tmp.newFolder("turned")));
        ActivityController<FileExplorerActivity> controller = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup();
        // This is the application's live list, so its size after the recreate counts any listener
        // the old instance left behind.
        List<?> listeners = ReflectionHelpers.getField(FexApplication.getInstance(), "preferenceListeners");
        int before = listeners.size();

        controller.recreate();
        // An equal count means the destroyed instance removed as many listeners as the new one
        // added.
        assertEquals(before, listeners.size());
    }
}
