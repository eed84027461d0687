/*
 * Robolectric tests showing that a setting changed on the settings screen reaches the rest of the
 * program. One test turns on hidden files while the file explorer is paused and checks that a
 * dot-file appears after it resumes. The other picks the fifth search engine and checks the URL
 * that the video player's search button starts.
 */
package com.pelvorix.android.pop.app;

import static com.pelvorix.android.pop.view.MainScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Settings changed on the settings screen are the ones the program then uses. */
@RunWith(RobolectricTestRunner.class)
public class SettingsInUseTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void hiddenFilesTurnedOnShowInTheOpenWindowOnReturn() throws Exception {
        tmp.newFile(".dot");
        tmp.newFile("seen.txt");
        // Running AsyncTask work inline on the calling thread means the folder listing is complete
        // once the main looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<FileExplorerActivity> main = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(tmp.getRoot()))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Before the setting is tapped, the dot-file must not be listed while seen.txt is.
        assertFalse(shown(main.get()).contains(".dot"));

        // Pausing before the tap and resuming after it reproduces leaving for the settings screen
        // and coming back. The explorer is expected to pick up the change on resume.
        main.pause();
        PopPreferenceActivityTest.tap(Robolectric.buildActivity(PopPreferenceActivity.class).setup().get(), "hidden_file");
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main.get()).contains(".dot"));
    }

    @Test
    public void theWebSearchUsesTheChosenEngine() throws Exception {
        PopPreferenceActivity settings = Robolectric.buildActivity(PopPreferenceActivity.class).setup().get();
        PopPreferenceActivityTest.tap(settings, "search_engine_default");
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        // Position 4 is the fifth choice; once the looper idles, the preference summary must read
        // Yandex.
        shadowOf(choices.getListView()).performItemClick(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Yandex", settings.findPreference("search_engine_default").getSummary().toString());

        // For the file name My_Movie.2010.mp4, the expected query My+Movie+2010 drops the
        // extension, turns the underscore and dot into spaces, and encodes each space as a plus
        // sign.
        Uri video = Uri.fromFile(tmp.newFile("My_Movie.2010.mp4"));
        PopVideoPlayer player = Robolectric.buildActivity(PopVideoPlayer.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(video, "video/*")).setup().get();
        player.findViewById(R.id.search_button).performClick();
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals("https://yandex.com/search/?text=My+Movie+2010", started.getDataString());
    }
}
