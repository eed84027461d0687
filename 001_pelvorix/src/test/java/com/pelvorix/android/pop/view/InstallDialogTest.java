/*
 * Writes a four-byte file named app.apk, starts the explorer in its folder and taps the item,
 * which shows an install dialog naming the file. The right button must start
 * ACTION_INSTALL_PACKAGE on the file with the package-archive type and close the dialog. The
 * middle button must show the app_type_error toast for this file, keep the dialog open and start
 * nothing, while the left button closes it without starting anything.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A tap on an APK shows the install dialog; Install hands the file to the installer. */
@RunWith(RobolectricTestRunner.class)
public class InstallDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each test calls this once; a second call would fail, since newFolder refuses a name that
     * already exists.
     */
    private FileExplorerActivity tapApk() throws Exception {
        File folder = tmp.newFolder("apks");
        // The file holds only these four bytes, not a whole package, which is why the middle
        // button's check fails.
        Files.write(new File(folder, "app.apk").toPath(), new byte[] { 'P', 'K', 3, 4 });
        FileExplorerActivity activity = MainScreen.start(folder);
        MainScreen.item(activity, "app.apk").performClick();
        return activity;
    }

    @Test
    public void installStartsTheInstallerOnTheFile() throws Exception {
        FileExplorerActivity activity = tapApk();
        Dialog dialog = MainScreen.latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("app.apk", ((TextView) dialog.findViewById(R.id.name)).getText().toString());

        MainScreen.press(dialog, R.id.dialog_button_right);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, started.getAction());
        assertEquals("application/vnd.android.package-archive", started.getType());
        // Only the suffix is checked, because the URI's leading part depends on the temporary
        // folder; the URI is the failure message.
        assertTrue(started.getData().toString(), started.getData().toString().endsWith("app.apk"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFileThatIsNoPackageHasNoStorePage() throws Exception {
        FileExplorerActivity activity = tapApk();
        Dialog dialog = MainScreen.latestDialog();
        MainScreen.press(dialog, R.id.dialog_button_middle);
        assertEquals(activity.getString(R.string.app_type_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Null means the explorer started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelClosesTheDialogAndInstallsNothing() throws Exception {
        FileExplorerActivity activity = tapApk();
        Dialog dialog = MainScreen.latestDialog();
        MainScreen.press(dialog, R.id.dialog_button_left);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
