/*
 * Robolectric test of the low-space dialog. It is built on a bare Activity with 5000000 bytes
 * required and 1000 as the second size. It shows the required size as SizeFormatter formats it,
 * and its right button starts DiskCleanerActivity.
 */
package com.pelvorix.android.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelvorix.android.pop.app.cleaner.DiskCleanerActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.util.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpaceNotEnoughDialogTest {
    @Test
    public void showsTheSizesAndCleanOpensTheCleaner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpaceNotEnoughDialog dialog = new SpaceNotEnoughDialog(activity, 5000000L, 1000L);
        dialog.show();
        // The expected text comes from SizeFormatter itself, so the test does not depend on the
        // unit or rounding it picks.
        assertEquals(SizeFormatter.formatSize(5000000L),
                ((TextView) dialog.findViewById(R.id.required_space)).getText().toString());

        dialog.findViewById(R.id.dialog_button_right).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiskCleanerActivity.class.getName(), started.getComponent().getClassName());
    }
}
