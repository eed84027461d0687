/*
 * Robolectric tests for two reset actions on the settings screen, each on a fresh activity from
 * openSettings. Deleting saved text must show a progress dialog, finish off the UI thread, and
 * leave the history preference empty. Resetting the password must clear it and turn off the
 * protections that depend on it.
 */
package com.pelvorix.android.pop.app;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.ProgressDialog;
import com.pelvorix.android.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsResetTest {
    private PopPreferenceActivity activity;

    @Before
    public void openSettings() {
        activity = Robolectric.buildActivity(PopPreferenceActivity.class).setup().get();
    }

    @Test
    public void deletingSavedTextEmptiesTheHistory() throws InterruptedException {
        // A history record is added first so that deleting has something to remove.
        PreferenceHelper.getInstance().addRecord("/visited", "visited", 1, null, true);
        PopPreferenceActivityTest.tap(activity, "delete_text");
        // The first dialog shown after the tap must be the progress dialog, which must be closed
        // once the work ends.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof ProgressDialog);
        // The text is deleted on a thread of its own, which reports on the UI thread.
        idleUntil(() -> !activity.deleteTextPreference.isEnabled());
        assertFalse(progress.isShowing());
        assertEquals(activity.getString(R.string.delete_text_success), ShadowToast.getTextOfLatestToast());
        assertEquals("[]", activity.getSharedPreferences("history", Context.MODE_PRIVATE).getString("history", "[]"));
    }

    @Test
    public void resettingThePasswordTurnsTheProtectionsOff() {
        // The password, both protection check boxes, the application-level first protection and
        // the change-password preference are all set first, so the reset has state to clear.
        AppContext.getInstance(activity).setPassword("pass");
        activity.firstProtectionPreference.setChecked(true);
        activity.thirdProtectionPreference.setChecked(true);
        FexApplication.getInstance().setFirstProtectionEnabled(true);
        activity.changePasswordPreference.setEnabled(true);

        PopPreferenceActivityTest.tap(activity, "change_password");
        // The middle button of the dialog opened by change_password performs the reset. After the
        // looper idles, the password must be null, both protections unchecked, the preference
        // disabled, and the dialog closed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_middle).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(AppContext.getInstance(activity).getPassword());
        assertFalse(activity.firstProtectionPreference.isChecked());
        assertFalse(activity.thirdProtectionPreference.isChecked());
        assertFalse(activity.changePasswordPreference.isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
