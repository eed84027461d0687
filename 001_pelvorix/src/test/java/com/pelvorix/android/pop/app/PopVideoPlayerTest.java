/*
 * Robolectric tests for the video player: starting playback, showing and hiding the controller by
 * touch and by menu, reporting a file that can't be opened, deleting from the menu, and a
 * cast-only launch. The play helper registers a 10-second media info with ShadowMediaPlayer,
 * builds the activity, and calls surfaceCreated on every callback of the fake surface holder. It
 * then idles the main looper so the assertions see a prepared, playing player. Each controller
 * built is recorded in opened and destroyed after the test.
 */
package com.pelvorix.android.pop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopVideoPlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // players left open would still answer the cast device in later tests
    private final List<ActivityController<PopVideoPlayer>> opened = new ArrayList<>();

    @After
    public void closePlayers() {
        // Destroying runs the activity's teardown, so no player from this test is left to react in
        // the next one.
        for (ActivityController<PopVideoPlayer> controller : opened) {
            controller.destroy();
        }
    }

    private static void idle() {
        // Runs only the main-looper tasks due at the current fake time; delayed tasks such as a
        // timed hide stay queued until idleFor moves the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PopVideoPlayer play(File video) throws Exception {
        Uri uri = Uri.fromFile(video);
        // A duration of 10000 ms and a preparation delay of 0 let the player prepare during the
        // next idle.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(10000, 0);
        // The info is registered under both the plain path and the context-and-URI data source.
        // The shadow then finds it whichever form the player uses.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), info);
        ActivityController<PopVideoPlayer> controller = Robolectric.buildActivity(PopVideoPlayer.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")).setup();
        opened.add(controller);
        PopVideoPlayer player = controller.get();
        // the window hands the view its surface
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(player.videoView)).getFakeSurfaceHolder();
        // The fake holder does not fire these callbacks on its own. Calling surfaceCreated on each
        // one stands in for the window supplying the surface.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();
        return player;
    }

    @Test
    public void playsTheVideoItWasOpenedFor() throws Exception {
        // prepared, isPlaying and a gone loading view together show that preparation finished and
        // playback started.
        PopVideoPlayer player = play(tmp.newFile("movie.mp4"));
        assertTrue(player.prepared);
        assertTrue(player.videoView.isPlaying());
        assertEquals(View.GONE, player.loadingView.getVisibility());
    }

    @Test
    public void aTouchOnTheScreenShowsAndHidesTheController() throws Exception {
        PopVideoPlayer player = play(tmp.newFile("touch.mp4"));
        View screen = (View) player.videoView.getParent();
        // Two identical ACTION_DOWN events on the video's parent view toggle the controller. The
        // first shows it together with its background, and the second hides it.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertTrue(player.mediaController.isShowing());
        assertEquals(View.VISIBLE, player.controllerBackground.getVisibility());
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertFalse(player.mediaController.isShowing());
    }

    @Test
    public void theControllerShownWithTheMenuHidesAfterItsDelay() throws Exception {
        PopVideoPlayer player = play(tmp.newFile("controller.mp4"));
        player.menuButton.performClick();
        idle();
        assertTrue(player.mediaController.isShowing());
        // Idling for CONTROLLER_DELAY minus 100 ms stops just short of the hide. The next 200 ms
        // passes the delay by 100 ms, so the controller must be hidden by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PopVideoPlayer.CONTROLLER_DELAY - 100));
        assertTrue(player.mediaController.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(player.mediaController.isShowing());
    }

    @Test
    public void aVideoThatCantBeOpenedSaysSo() throws Exception {
        Uri uri = Uri.fromFile(tmp.newFile("broken.mp4"));
        // The exception is registered only for the context-and-URI data source. Setting that
        // source then throws an IOException, and no media info is added.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                new IOException("unreadable"));
        ActivityController<PopVideoPlayer> controller = Robolectric.buildActivity(PopVideoPlayer.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")).setup();
        opened.add(controller);
        PopVideoPlayer player = controller.get();
        // The surface is created by hand here because play would register a playable media info
        // for the file.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(player.videoView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();
        // The newest dialog must be the player's error dialog, showing the playback-error title.
        // The loading view must also be gone.
        AppDialog error = (AppDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(player.getString(R.string.media_playback_error_title), error.getTitle().toString());
        assertEquals(View.GONE, player.loadingView.getVisibility());
    }

    @Test
    public void deletesTheVideoFromTheMenuAndCloses() throws Exception {
        File video = tmp.newFile("clip.mp4");
        PopVideoPlayer player = play(video);
        player.menuButton.performClick();
        assertTrue(player.moreMenu.isShowing());
        clickRow(player.moreMenu, player.getString(R.string.action_delete));
        AppDialog confirm = (AppDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_button_right).performClick();

        // The deletion is awaited in real time as well as on the looper, so work outside the main
        // looper can finish. After 5 seconds the assertions below report the outcome.
        long end = System.currentTimeMillis() + 5000;
        while (!player.isFinishing() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        assertTrue(player.isFinishing());
        assertFalse(video.exists());
    }

    @Test
    public void castOnlyOffersTheCastDeviceAndClosesOnCancel() throws Exception {
        File video = tmp.newFile("cast.mp4");
        // The Chromecast extra is set and no MIME type is given. The device dialog must list
        // exactly one device, and cancelling it must finish the player.
        ActivityController<PopVideoPlayer> controller = Robolectric.buildActivity(PopVideoPlayer.class,
                new Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(video)).putExtra("Chromecast", true)).setup();
        opened.add(controller);
        PopVideoPlayer player = controller.get();
        assertTrue(player.deviceDialog.isShowing());
        ListView devices = (ListView) player.deviceDialog.findViewById(R.id.dialog_items);
        assertEquals(1, devices.getAdapter().getCount());
        player.deviceDialog.cancel();
        idle();
        assertTrue(player.isFinishing());
    }

    /**
     * Assumes the content view's first child is a ViewGroup whose children are all TextViews, one
     * per menu row. The first row whose text equals title is clicked, and no match raises an
     * AssertionError.
     */
    private static void clickRow(android.app.Dialog menu, String title) {
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup)
                menu.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            if (title.contentEquals(row.getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
