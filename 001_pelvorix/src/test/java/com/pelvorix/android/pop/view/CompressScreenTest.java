package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.barButton;
import static com.pelvorix.android.pop.view.MainScreen.find;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvorix.android.pop.app.compress.CompressionActivity;
import com.pelvorix.android.pop.prp.R;

import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** Compress to zip from the menu, in the compression screen. */
@RunWith(RobolectricTestRunner.class)
public class CompressScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Taps the entry of the file actions bar's More panel. */
    static void tapPanelEntry(FileExplorerActivity activity, int title) {
        barButton(activity, R.string.edit_button_more).performClick();
        ShadowLooper.idleMainLooper();
        View entry = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (find(window, null, activity.getString(title)) != null) {
                entry = find(window, null, activity.getString(title));
            }
        }
        assertNotNull(activity.getString(title), entry);
        entry.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void oneFolderIsZippedInTheCompressionScreenNoneSaysSo() throws Exception {
        File root = tmp.newFolder("compress");
        File photos = new File(root, "photos");
        photos.mkdir();
        Files.write(new File(photos, "p.jpg").toPath(), new byte[100]);
        FileExplorerActivity activity = MainScreen.start(root);

        tapPanelEntry(activity, R.string.action_compress_to);
        assertEquals(activity.getString(R.string.grid_item_not_selected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        select(activity, "photos");
        tapAction(activity, R.string.action_compress_to);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompressionActivity.class.getName(), intent.getComponent().getClassName());

        CompressionActivity screen = Robolectric.buildActivity(CompressionActivity.class, intent).setup().get();
        find(screen.getWindow().getDecorView(), null, screen.getString(R.string.action_compress)).performClick();
        MainScreen.idleUntil(screen::isFinishing);
        File zip = new File(root, "photos.zip");
        assertEquals(screen.getString(R.string.compress_done, zip.getPath()), ShadowToast.getTextOfLatestToast());
        try (ZipFile archive = new ZipFile(zip)) {
            assertTrue(archive.getEntry("photos/p.jpg") != null);
        }
    }
}
