/*
 * Robolectric tests that cast a video and music to CastDevice and then bring playback back to the
 * phone. media() creates a zero-filled file and registers its duration with ShadowMediaPlayer
 * under both its path and its file Uri. It also registers the duration with
 * ShadowMediaMetadataRetriever under the stream URL that PathUtils builds for StreamServer, so the
 * local players and the cast side both see the same length. The video test picks the device from
 * PopVideoPlayer's dialog, drives CastMediaControl and returns through the cast menu. The music
 * test connects through ChromeCastHelper while PopAudioPlayer is bound to AudioPlayerService. The
 * device and CastPlaybackManager are reached through getInstance, so unlink disconnects after each
 * test.
 */
package com.pelvorix.android.pop.app;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.server.StreamServer;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.chromecast.CastDevice;
import com.pelvorix.chromecast.ChromeCastHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;

/** Casting a video and music to the stand-in cast device. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /**
     * Holds the media files that media() creates.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void unlink() {
        // Disconnects after every test, so the next one starts with local playback.
        new ChromeCastHelper().disconnect();
    }

    /** A media file of size bytes that the platform reports as millis long, here and on the device. */
    private File media(String name, int size, int millis) throws Exception {
        // The file size matters because the tests wait until the device's fetched byte count
        // equals the file length.
        File file = tmp.newFile(name);
        Files.write(file.toPath(), new byte[size]);
        // Registered under two data sources because a player may open the file by its path or by
        // its Uri.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(millis, 0));
        // The metadata key is attached to this exact URL with an empty header map, so it only
        // matches a lookup made with the same URL and headers.
        String url = PathUtils.buildStreamUrl(file.getPath(), StreamServer.getInstance(), true, true);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<String, String>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        return file;
    }

    @Test
    public void aVideoCastToTheDeviceGoesOnHereFromWhereTheDeviceWas() throws Exception {
        // 300000 bytes that play for 60000 ms.
        File video = media("movie.mp4", 300000, 60000);
        ActivityController<PopVideoPlayer> controller = Robolectric.buildActivity(PopVideoPlayer.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(video), "video/*")).setup();
        PopVideoPlayer player = controller.get();
        // Robolectric's SurfaceView never creates a surface by itself, so the test calls
        // surfaceCreated on each registered callback to let the VideoView start.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(player.videoView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Runs the queued prepare and start messages before the player is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.videoView.isPlaying());

        player.findViewById(R.id.cast_button).performClick();
        ListView devices = (ListView) player.deviceDialog.findViewById(R.id.dialog_items);
        // The first row of the device dialog must be CastDevice.NAME.
        assertEquals(CastDevice.NAME, ((TextView) devices.getAdapter().getView(0, null, devices)).getText().toString());
        devices.performItemClick(null, 0, 0);
        CastDevice device = CastDevice.getInstance();
        // Waits until the device has read all 300000 bytes, which shows that it fetched the whole
        // stream.
        idleUntil(() -> device.getBytesFetched() == video.length());
        // the device read the video from the app's stream server
        assertTrue(device.getUrl().startsWith(StreamServer.getInstance().getAddress() + "/"));
        assertFalse(player.isLocalPlayback());
        assertTrue(player.isCastPanelShown());

        // The control reads its state from CastPlaybackManager; the duration of 60000 comes from
        // the registered metadata.
        CastMediaControl control = new CastMediaControl(CastPlaybackManager.getInstance());
        assertEquals(60000, control.getDuration());
        // Seek to 10000, let 2 s of clock pass, and the position reads 12000, so the reported
        // position moves with elapsed time.
        control.seekTo(10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(12000, control.getCurrentPosition());
        // While paused, another 2 s leave the position at 12000.
        control.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(control.isPlaying());
        assertEquals(12000, control.getCurrentPosition());
        // Playback resumes for 1 s, which should bring the device to about 13000.
        control.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        player.menuButton.performClick();
        assertTrue(player.castMenu.isShowing());
        // The menu's rows are the TextView children of the first view under the content frame.
        ViewGroup rows = (ViewGroup) ((ViewGroup) player.castMenu.findViewById(android.R.id.content)).getChildAt(0);
        // Clicks only the row whose text is the local-play string; the other rows are left alone.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            if (player.getString(R.string.chromecast_local_play).contentEquals(row.getText())) {
                row.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isLocalPlayback());
        assertEquals(View.GONE, player.findViewById(R.id.cast_panel).getVisibility());
        // the local player seeks to the device's position on its own thread
        idleUntil(() -> player.videoView.getCurrentPosition() >= 13000);
        assertTrue(player.videoView.isPlaying());
        // Destroying the activity releases its player before the next test.
        controller.destroy();
    }

    @Test
    public void musicPlaysOnTheDeviceWhileLinkedAndHereAgainAfter() throws Exception {
        // The files are created under this folder, so the device URL must end with the folder name
        // followed by "/a.mp3".
        File folder = tmp.newFolder("music");
        // The different sizes, 1000 and 2000 bytes, let the fetched byte count tell the two tracks
        // apart.
        File a = media("music/a.mp3", 1000, 20000);
        File b = media("music/b.mp3", 2000, 20000);
        // PlaylistManager is shared between tests, so repeat and shuffle are reset here to keep b
        // right after a.
        PlaylistManager.getInstance().setRepeatMode(0);
        PlaylistManager.getInstance().setShuffleMode(0);
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        // Makes bindService for this service return this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioPlayerService.class), service.onBind(null));
        ActivityController<PopAudioPlayer> controller = Robolectric.buildActivity(PopAudioPlayer.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(a), "audio/*")).setup();
        PopAudioPlayer player = controller.get();
        // Local playback has to be running before the link is made.
        idleUntil(() -> service.isPlaying());

        new ChromeCastHelper().connect(0);
        CastDevice device = CastDevice.getInstance();
        idleUntil(() -> device.getBytesFetched() == a.length());
        assertFalse(player.isLocalPlayback());
        // Once cast, the phone's service stops playing.
        assertFalse(service.isPlaying());
        assertTrue(device.getUrl().endsWith(folder.getName() + "/a.mp3"));

        // Next track while linked: the device fetches b, and the player's current track follows.
        player.playNext();
        idleUntil(() -> device.getBytesFetched() == b.length());
        assertTrue(device.getUrl().endsWith("/b.mp3"));
        idleUntil(() -> "b.mp3".equals(new File(player.getCurrentTrack().path).getName()));

        new ChromeCastHelper().disconnect();
        // Runs the work that the disconnect posted before checking which side is playing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isLocalPlayback());
        // After the disconnect the manager's player state reads 1.
        assertEquals(1, CastPlaybackManager.getInstance().getPlayerState());
        controller.destroy();
    }
}
