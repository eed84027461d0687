package com.pelvorix.android.ui.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceScreen;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecyclePreferenceTest {

    private static void tapFirstRow(RecyclePreference activity) {
        PreferenceScreen screen = activity.getPreferenceScreen();
        screen.onItemClick(activity.getListView(), null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSwitchTurnsTheRecycleBinOnAndOff() {
        RecyclePreference activity = Robolectric.buildActivity(RecyclePreference.class).setup().get();
        AppContext settings = AppContext.getInstance(activity);

        tapFirstRow(activity);
        assertTrue(settings.isRecycleBinEnabled());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        tapFirstRow(activity);
        assertFalse(settings.isRecycleBinEnabled());
        assertEquals(activity.getString(R.string.disable_recycle_tip), ShadowToast.getTextOfLatestToast());
    }
}
