package com.pelvorix.android.pop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PopVideoPlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PopVideoPlayer play(File video) throws Exception {
        Uri uri = Uri.fromFile(video);
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(10000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), info);
        PopVideoPlayer player = Robolectric.buildActivity(PopVideoPlayer.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")).setup().get();
        // the window hands the view its surface
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(player.videoView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();
        return player;
    }

    @Test
    public void playsTheVideoItWasOpenedFor() throws Exception {
        PopVideoPlayer player = play(tmp.newFile("movie.mp4"));
        assertTrue(player.prepared);
        assertTrue(player.videoView.isPlaying());
        assertEquals(View.GONE, player.loadingView.getVisibility());
    }

    @Test
    public void theControllerShownWithTheMenuHidesAfterItsDelay() throws Exception {
        PopVideoPlayer player = play(tmp.newFile("i16-controller.mp4"));
        player.menuButton.performClick();
        idle();
        assertTrue(player.mediaController.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PopVideoPlayer.CONTROLLER_DELAY - 100));
        assertTrue(player.mediaController.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(player.mediaController.isShowing());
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

        long end = System.currentTimeMillis() + 5000;
        while (!player.isFinishing() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(5);
        }
        assertTrue(player.isFinishing());
        assertFalse(video.exists());
    }

    @Test
    public void castOnlyWithoutADeviceSaysSoAndClosesOnCancel() throws Exception {
        File video = tmp.newFile("cast.mp4");
        PopVideoPlayer player = Robolectric.buildActivity(PopVideoPlayer.class,
                new Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(video)).putExtra("Chromecast", true)).setup().get();
        assertTrue(player.deviceDialog.isShowing());
        TextView message = (TextView) player.deviceDialog.findViewById(R.id.dialog_message);
        assertTrue(message.getText().toString().startsWith(player.getString(R.string.chromecast_no_device)));
        player.deviceDialog.cancel();
        idle();
        assertTrue(player.isFinishing());
    }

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
