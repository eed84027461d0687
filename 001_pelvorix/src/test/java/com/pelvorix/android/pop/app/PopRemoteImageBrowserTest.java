/*
 * Robolectric tests covering two screens: the image viewer handing a picture on a server to the
 * remote image browser, and the browser stepping through a local folder's pictures. The folder
 * tests write small PNGs that share a height but differ in width, so the picture on screen can be
 * told apart by its bitmap width. Each check idles the main looper until both the title and the
 * drawable match, because loading is not finished when setup returns.
 */
package com.pelvorix.android.pop.app;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.pelvorix.android.pop.app.imageviewer.ViewImage21;
import com.pelvorix.android.pop.prp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopRemoteImageBrowserTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theViewerHandsAPictureOnAServerToTheBrowser() {
        // The smb scheme marks a file on a server, not a local one. The viewer is expected to
        // start the browser with this same URI and finish itself instead of showing the picture.
        Uri remote = Uri.parse("smb://server/share/photos/a.png");
        ViewImage21 viewer = Robolectric.buildActivity(ViewImage21.class,
                new Intent(Intent.ACTION_VIEW, remote)).setup().get();

        Intent started = shadowOf(viewer).getNextStartedActivity();
        assertEquals(PopRemoteImageBrowser.class.getName(), started.getComponent().getClassName());
        assertEquals(remote, started.getData());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void stepsThroughTheFoldersPicturesWrappingAtTheEnds() throws Exception {
        // Widths 40, 30 and 20 tell a, b and c apart. The text file lets the test check that only
        // pictures are counted.
        File folder = tmp.newFolder("photos");
        png(new File(folder, "a.png"), 40);
        png(new File(folder, "b.png"), 30);
        png(new File(folder, "c.png"), 20);
        new File(folder, "notes.txt").createNewFile();
        PopRemoteImageBrowser browser = Robolectric.buildActivity(PopRemoteImageBrowser.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(folder, "b.png")))).setup().get();
        assertShown(browser, "b.png", 30);
        // The folder holds four files, but imagePaths must list only the three PNGs.
        assertEquals(3, browser.imagePaths.length);

        browser.findViewById(R.id.browser_next).performClick();
        assertShown(browser, "c.png", 20);
        browser.findViewById(R.id.browser_next).performClick();
        // Starting from b, next gives c and then wraps to a. Previous from a wraps back to c, the
        // last picture.
        assertShown(browser, "a.png", 40);
        browser.findViewById(R.id.browser_prev).performClick();
        assertShown(browser, "c.png", 20);
    }

    @Test
    public void aFolderThatCantBeListedStillEndsTheLoading() throws Exception {
        // The parent folder "gone" is never created, so the folder can't be listed. The test
        // passes only if the loading dialog still closes and some drawable is set.
        File missing = new File(tmp.getRoot(), "gone/a.png");
        PopRemoteImageBrowser browser = Robolectric.buildActivity(PopRemoteImageBrowser.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(missing))).setup().get();
        idleUntil(() -> !LoadingDialog.showing && browser.imageView.getDrawable() != null);
    }

    /**
     * The title must equal the file name and the bitmap width must equal the width written by png;
     * all pictures are 20 pixels high, so height can't distinguish them.
     */
    private static void assertShown(PopRemoteImageBrowser browser, String name, int width) throws Exception {
        idleUntil(() -> name.equals(String.valueOf(browser.getTitle()))
                && browser.imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) browser.imageView.getDrawable()).getBitmap().getWidth() == width);
    }

    private static void png(File file, int width) throws Exception {
        // Quality 100 has no effect for PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
