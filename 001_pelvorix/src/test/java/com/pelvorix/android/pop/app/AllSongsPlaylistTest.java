/*
 * Tests the player's "All songs" action end to end. Two songs and a text file go in a music folder
 * on the emulated external storage, and ShadowMediaPlayer is given each song's media info. The
 * player activity is bound to a real AudioPlayerService. Clicking the menu item shows a progress
 * dialog until the playlist is built. Then the test checks the Playlists submenu and the
 * playlist's track paths. The saved file is deleted and PlaylistManager reloaded both before and
 * after, so no run depends on an earlier one.
 */
package com.pelvorix.android.pop.app;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.ProgressDialog;
import com.pelvorix.android.util.PathUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The player's "All songs" makes the playlist of every song, then lists it. */
@RunWith(RobolectricTestRunner.class)
public class AllSongsPlaylistTest {
    private File saved() {
        // The playlist file is DATA_DIR/playlists/ followed by the localized "All songs" title and
        // ".m3u".
        return new File(AppConstants.DATA_DIR, "playlists/" + RuntimeEnvironment.getApplication().getString(R.string.all_songs) + ".m3u");
    }

    @After
    public void forgetThePlaylist() {
        saved().delete();
        // Reloading makes the shared PlaylistManager drop the deleted playlist from memory too.
        PlaylistManager.getInstance().reload();
    }

    /**
     * A new menu is built on each call, so it reflects the playlists at that moment.
     */
    private static RoboMenu menu(PopAudioPlayer player) {
        RoboMenu menu = new RoboMenu(player);
        player.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * Returns null when no item has this title. String.valueOf turns a null title into "null"
     * instead of throwing.
     */
    private static MenuItem find(android.view.Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    @Test
    public void allSongsMakesThePlaylistAndListsIt() throws Exception {
        forgetThePlaylist();
        File music = new File(Environment.getExternalStorageDirectory(), "music");
        music.mkdirs();
        List<String> songs = new ArrayList<String>();
        for (String name : new String[] { "a.mp3", "b.ogg" }) {
            File song = new File(music, name);
            song.createNewFile();
            songs.add(song.getAbsolutePath());
            // ShadowMediaPlayer needs media info for each data source it plays. Here each song
            // gets a 60000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // notes.txt is not audio, so it must be left out of the playlist. The equals check below
        // requires exactly the two songs.
        new File(music, "notes.txt").createNewFile();
        PathUtils.refreshStoragePaths();
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        // Binding to AudioPlayerService hands the player this service's binder, so both work on
        // the same service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioPlayerService.class), service.onBind(null));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(songs.get(0))), "audio/*");
        PopAudioPlayer player = Robolectric.buildActivity(PopAudioPlayer.class, intent).setup().get();
        player.switchPage(1);

        String allSongs = player.getString(R.string.all_songs);
        ((RoboMenuItem) find(menu(player), allSongs)).click();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The progress dialog closes when the playlist has been made, so waiting for that means
        // the work is done.
        idleUntil(() -> !progress.isShowing());

        MenuItem playlists = find(menu(player), player.getString(R.string.audio_playlists));
        assertTrue(find(playlists.getSubMenu(), allSongs) != null);
        Playlist playlist = null;
        // The last playlist with the "All songs" title is taken. If none exists, playlist stays
        // null and the loop below throws.
        for (Playlist p : PlaylistManager.getInstance().getPlaylists()) {
            if (allSongs.equals(p.getTitle())) {
                playlist = p;
            }
        }
        List<String> paths = new ArrayList<String>();
        for (com.pelvorix.android.pop.app.audio.Track track : playlist.getItems()) {
            paths.add(track.path);
        }
        // Sorting makes the check independent of scan order. The expected list is already sorted,
        // since a.mp3 and b.ogg share the same folder prefix.
        paths.sort(null);
        assertEquals(songs, paths);
    }
}
