/*
 * A single Robolectric test: pressing the video player's search button must start
 * FileExplorerActivity with a Google video search URL built from the file name.
 */
package com.pelvorix.android.pop.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The video player's search button looks the video's name up on the web; without a browser the
 * file explorer is to show the results.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWebSearchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void searchesTheWebForTheVideosName() throws Exception {
        // The name My_Movie.2010.mp4 becomes the query My+Movie+2010: the extension is dropped and
        // the underscore and dot turn into spaces.
        Uri video = Uri.fromFile(tmp.newFile("My_Movie.2010.mp4"));
        PopVideoPlayer player = Robolectric.buildActivity(PopVideoPlayer.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(video, "video/*")).setup().get();

        player.findViewById(R.id.search_button).performClick();

        Intent started = shadowOf(player).getNextStartedActivity();
        // The started intent names FileExplorerActivity explicitly, so it is checked by component
        // class name.
        assertEquals(FileExplorerActivity.class.getName(), started.getComponent().getClassName());
        // tbm=vid asks Google for video results.
        assertEquals("https://www.google.com/search?q=My+Movie+2010&tbm=vid", started.getDataString());
    }
}
