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
        File root = tmp.newFolder("i16-paths");
        ZipArchiveOutputStream out = new ZipArchiveOutputStream(new File(root, "i16-pack.zip"));
        for (String name : new String[] { "docs/i16-a.txt", "i16-top.txt" }) {
            out.putArchiveEntry(new ZipArchiveEntry(name));
            out.write(name.getBytes(StandardCharsets.UTF_8));
            out.closeArchiveEntry();
        }
        out.close();

        FileExplorerActivity activity = MainScreen.start(new File(root, "i16-pack.zip/docs"));
        MainScreen.idleUntil(() -> activity.getCurrentView() instanceof ArchiveExplorerView
                && !MainScreen.shown(activity).isEmpty());
        // the place is gone to a second after the archive is listed
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainScreen.idleUntil(() -> MainScreen.shown(activity).contains("i16-a.txt"));
        assertEquals(Collections.singletonList("i16-a.txt"), MainScreen.shown(activity));
    }

    @Test
    public void theArchiveItselfOpensAtItsTop() throws Exception {
        File root = tmp.newFolder("i16-packs");
        ZipArchiveOutputStream out = new ZipArchiveOutputStream(new File(root, "i16-top.zip"));
        out.putArchiveEntry(new ZipArchiveEntry("i16-inside.txt"));
        out.write(1);
        out.closeArchiveEntry();
        out.close();

        FileExplorerActivity activity = MainScreen.start(new File(root, "i16-top.zip"));
        MainScreen.idleUntil(() -> activity.getCurrentView() instanceof ArchiveExplorerView
                && !MainScreen.shown(activity).isEmpty());
        assertEquals(Collections.singletonList("i16-inside.txt"), MainScreen.shown(activity));
        assertTrue(activity.pendingItems.isEmpty());
    }

    @Test
    public void aFolderOpensInTheCurrentWindow() throws Exception {
        File root = tmp.newFolder("i16-plain");
        new File(root, "i16-b.txt").createNewFile();
        FileExplorerActivity activity = MainScreen.start(new File(root, "./"));
        assertTrue(!(activity.getCurrentView() instanceof ArchiveExplorerView));
        assertEquals(Collections.singletonList("i16-b.txt"), MainScreen.shown(activity));
    }
}
