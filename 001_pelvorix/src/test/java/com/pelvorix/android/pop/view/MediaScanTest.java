package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvorix.android.pop.prp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Scan in the selection menu hands the selected files, a folder's with it, to the media scanner. */
@RunWith(RobolectricTestRunner.class)
public class MediaScanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void scanHandsTheSelectedFilesToTheMediaScanner() throws Exception {
        File folder = tmp.newFolder("scan");
        File song = new File(folder, "song.mp3");
        song.createNewFile();
        File album = new File(folder, "album");
        album.mkdir();
        File inAlbum = new File(album, "track.ogg");
        inAlbum.createNewFile();
        new File(folder, "left.mp3").createNewFile();
        FileExplorerActivity activity = MainScreen.start(folder);

        MainScreen.select(activity, "song.mp3", "album");
        MainScreen.tapAction(activity, R.string.action_scan);
        String done = activity.getString(R.string.media_scan_finished);
        MainScreen.idleUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(done, ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(song.getAbsolutePath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(inAlbum.getAbsolutePath()));
        assertTrue(!ShadowMediaScannerConnection.getSavedPaths().contains(new File(folder, "left.mp3").getAbsolutePath()));
        assertTrue(!activity.getCurrentView().isSelectMode());
    }
}
