/*
 * Selects a small local picture in a BrowserMenuContext and clicks SetWallpaperListener, then
 * expects the picture's bytes to appear unchanged as background.dat in the current theme's
 * directory. AsyncTask work runs inline, so the file is written before its bytes are read back.
 */
package com.pelvorix.android.ui.menu;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;
import android.net.Uri;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.fs.impl.local.LocalFileObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SetWallpaperListenerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aLocalPictureBecomesTheThemesBackground() throws Exception {
        File root = tmp.newFolder("home");
        File picture = new File(root, "sky.png");
        // The content is not a real image; only a byte-for-byte copy is compared.
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(root))).setup().get();
        BrowserMenuContext menu = new BrowserMenuContext(activity);
        // The selection is added straight to selectedItems, without createItems or updateState.
        menu.selectedItems.add(new LocalFileObject(picture));

        new SetWallpaperListener(menu).onMenuItemClick(null);

        File background = new File(ThemeHelper.getInstance(activity).getCurrentTheme().getDirectory(),
                "background.dat");
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(background.toPath()));
    }
}
