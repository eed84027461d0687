/*
 * Starts the main screen on three kinds of path and checks which view shows and what it lists: a
 * folder inside a zip, a zip file, and a plain folder. The archives are built with Commons
 * Compress in a temporary folder. Archive listings arrive later, so those tests wait with
 * idleUntil until an ArchiveExplorerView is current and lists something.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvorix.android.view.ArchiveExplorerView;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** A path handed to the app opens its folder, or starts its task (a place in an archive). */
@RunWith(RobolectricTestRunner.class)
public class PathRequestTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aPlaceInAnArchiveOpensTheArchiveThere() throws Exception {
        File root = tmp.newFolder("paths");
        ZipArchiveOutputStream out = new ZipArchiveOutputStream(new File(root, "pack.zip"));
        for (String name : new String[] { "docs/a.txt", "top.txt" }) {
            out.putArchiveEntry(new ZipArchiveEntry(name));
            out.write(name.getBytes(StandardCharsets.UTF_8));
            out.closeArchiveEntry();
        }
        out.close();

        // pack.zip/docs is no file on disk; the path runs through the archive file into its docs
        // entry.
        FileExplorerActivity activity = MainScreen.start(new File(root, "pack.zip/docs"));
        MainScreen.idleUntil(() -> activity.getCurrentView() instanceof ArchiveExplorerView
                && !MainScreen.shown(activity).isEmpty());
        // the place is gone to a second after the archive is listed
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainScreen.idleUntil(() -> MainScreen.shown(activity).contains("a.txt"));
        // Only a.txt shows and top.txt does not, so the view has moved from the archive's top into
        // docs.
        assertEquals(Collections.singletonList("a.txt"), MainScreen.shown(activity));
    }

    @Test
    public void theArchiveItselfOpensAtItsTop() throws Exception {
        File root = tmp.newFolder("packs");
        ZipArchiveOutputStream out = new ZipArchiveOutputStream(new File(root, "top.zip"));
        out.putArchiveEntry(new ZipArchiveEntry("inside.txt"));
        out.write(1);
        out.closeArchiveEntry();
        out.close();

        FileExplorerActivity activity = MainScreen.start(new File(root, "top.zip"));
        MainScreen.idleUntil(() -> activity.getCurrentView() instanceof ArchiveExplorerView
                && !MainScreen.shown(activity).isEmpty());
        assertEquals(Collections.singletonList("inside.txt"), MainScreen.shown(activity));
        // With no inner place to go to, nothing is left queued in pendingItems.
        assertTrue(activity.pendingItems.isEmpty());
    }

    @Test
    public void aFolderOpensInTheCurrentWindow() throws Exception {
        File root = tmp.newFolder("plain");
        new File(root, "b.txt").createNewFile();
        // Even with the trailing ./ the path names the folder itself, and it opens in the ordinary
        // view, not an archive view.
        FileExplorerActivity activity = MainScreen.start(new File(root, "./"));
        assertTrue(!(activity.getCurrentView() instanceof ArchiveExplorerView));
        assertEquals(Collections.singletonList("b.txt"), MainScreen.shown(activity));
    }
}
