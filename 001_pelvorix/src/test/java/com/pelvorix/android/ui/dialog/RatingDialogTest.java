/*
 * Robolectric tests of the rating prompt. Setup records six launches in CleanHistory and registers
 * a store activity for the market details URI of the app's package, so a store resolves. prompt
 * calls RatingDialog.maybeShowRating and returns the latest dialog, or null when none was shown.
 * The tests cover the rate button, the prompt not coming back after rating, the disk cleaner
 * bringing it up, and the feedback mail.
 */
package com.pelvorix.android.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.pelvorix.android.pop.CleanHistory;
import com.pelvorix.android.pop.app.cleaner.DiskCleanerActivity;
import com.pelvorix.android.pop.prp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private Application app;

    @Before
    public void launchedSixTimesWithAStore() {
        app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 6; i++) {
            // Six recorded launches are the state in which the tests expect maybeShowRating to
            // show the prompt.
            CleanHistory.getInstance(app).recordLaunch();
        }
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "StoreActivity";
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        // Makes the details URI resolve to an activity, so the package manager reports a store
        // app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(page, store);
    }

    private Dialog prompt() {
        RatingDialog.maybeShowRating(app);
        // getLatestDialog returns null when no dialog has been shown since the last reset, which
        // the rate test's second call relies on.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateNowOpensTheStorePageAndAsksOnlyOnce() {
        prompt().findViewById(R.id.dialog_button_right).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The started intent uses the market search form with pname:, not the details form
        // registered in setup.
        assertEquals("market://search?q=pname:" + app.getPackageName(), started.getDataString());

        // Clearing the shadow's dialog record means a null from the next prompt shows that nothing
        // was shown after rating.
        ShadowDialog.reset();
        assertNull(prompt());
    }

    @Test
    public void theCleanerAsksOnceItHasBeenOpenedEnoughTimes() {
        DiskCleanerActivity cleaner = Robolectric.buildActivity(DiskCleanerActivity.class).setup().get();
        // Stopping the scan is what shows the prompt here, after the six launches from setup, and
        // it also marks the app as rated.
        cleaner.getCleaner().stopScan();
        AppDialog prompt = (AppDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.rating_title), prompt.getTitle().toString());
        assertTrue(CleanHistory.getInstance(app).isRated());
    }

    @Test
    public void feedbackOpensAMail() {
        new RatingDialog(app).show();
        // The left button is feedback: it starts an ACTION_SENDTO intent with a mailto: URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_left).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        assertTrue(started.getDataString().startsWith("mailto:"));
    }
}
