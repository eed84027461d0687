/*
 * Robolectric tests of PopAudioPlayer with a real AudioPlayerService created through buildService.
 * setUp makes a "music" folder holding a.mp3, b.mp3, c.ogg and notes.txt, and registers each file
 * with ShadowMediaPlayer as TRACK_MILLIS long. It also turns repeat and shuffle off on the shared
 * PlaylistManager and hands the service binder to bindService. open starts the player on one file
 * and waits until the service plays it. clickMenu and enter drive the options menu and the latest
 * AppDialog, and every player opened is destroyed after the test.
 */
package com.pelvorix.android.pop.app;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.SeekBar;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.view.TabSwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopAudioPlayerTest {
    // longer than the shortest sleep timer (15 minutes)
    private static final int TRACK_MILLIS = 20 * 60000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The folder whose files each test opens; the player builds its playlist from the folder's
     * contents.
     */
    private File folder;
    private AudioPlayerService service;

    @Before
    public void setUp() throws Exception {
        folder = tmp.newFolder("music");
        // notes.txt gets the same media info as the audio files, yet the playlist count of 3 in
        // the first test shows it is still left out.
        for (String name : new String[]{"a.mp3", "b.mp3", "c.ogg", "notes.txt"}) {
            File file = new File(folder, name);
            // Empty files are enough, because ShadowMediaPlayer plays from the registered media
            // info.
            file.createNewFile();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(TRACK_MILLIS, 0));
        }
        // The manager is reached through getInstance and outlives a test, so these modes are reset
        // here; the shuffle test switches shuffle on afterwards.
        PlaylistManager.getInstance().setRepeatMode(0);
        PlaylistManager.getInstance().setShuffleMode(0);
        // binding reaches the service as the system would hand it over
        service = Robolectric.buildService(AudioPlayerService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        // From here on, bindService for AudioPlayerService returns this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioPlayerService.class), service.onBind(null));
    }

    // players left open would still answer the cast device in later tests
    private final List<ActivityController<PopAudioPlayer>> opened = new ArrayList<>();

    @After
    public void closePlayers() {
        for (ActivityController<PopAudioPlayer> controller : opened) {
            // Destroys every controller that open recorded, in the order it opened them.
            controller.destroy();
        }
    }

    private PopAudioPlayer open(String name) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(folder, name)), "audio/*");
        ActivityController<PopAudioPlayer> controller = Robolectric.buildActivity(PopAudioPlayer.class, intent).setup();
        // Recorded before the wait, so the player is still destroyed if idleUntil throws.
        opened.add(controller);
        PopAudioPlayer player = controller.get();
        idleUntil(() -> service.isPlaying());
        return player;
    }

    private static String current(PopAudioPlayer player) {
        // Only the file name is compared, not the full path.
        return new File(player.getCurrentTrack().path).getName();
    }

    /**
     * Builds a new RoboMenu through the activity's own onCreateOptionsMenu and matches items by
     * their resolved title.
     */
    private static void clickMenu(PopAudioPlayer player, int title) {
        RoboMenu menu = new RoboMenu(player);
        player.onCreateOptionsMenu(menu);
        String text = player.getString(title);
        for (int i = 0; i < menu.size(); i++) {
            if (text.contentEquals(menu.getItem(i).getTitle())) {
                ((RoboMenuItem) menu.getItem(i)).click();
                // Drains the looper so any dialog or state change the item triggers exists before
                // the caller goes on.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Thrown when no item carries that title.
        throw new AssertionError("no menu item " + text);
    }

    private static void enter(String text) {
        // Expects the dialog on top to be an AppDialog with a text field under dialog_content.
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.dialog_content).findFocus();
        // Falls back to searching the content views when nothing has focus.
        if (input == null) {
            input = findEditText(dialog.findViewById(R.id.dialog_content));
        }
        input.setText(text);
        // The right-hand button confirms the dialog.
        dialog.findViewById(R.id.dialog_button_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and returns the first EditText found, or null when the subtree has
     * none.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Reached only for views that are not EditTexts; at the top level this cast assumes
        // dialog_content is a ViewGroup.
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Only EditTexts and ViewGroups are searched further; other children are skipped.
            if (group.getChildAt(i) instanceof EditText || group.getChildAt(i) instanceof android.view.ViewGroup) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void opensTheFilesFolderAsPlaylistAndPlaysTheFile() throws Exception {
        PopAudioPlayer player = open("b.mp3");
        // a.mp3, b.mp3 and c.ogg make 3 tracks; b.mp3 sits at index 1 in that order.
        assertEquals(3, player.trackAdapter.getItemCount());
        assertEquals("b.mp3", current(player));
        assertEquals(1, player.playback.getCurrentIndex());
        // the track views refresh once the playing thread has started the track
        idleUntil(() -> "b.mp3".equals(((android.widget.TextView) player.findViewById(R.id.track_title)).getText().toString()));
    }

    @Test
    public void stopFromTheMenuThenPlayLoadsTheTrackAgain() throws Exception {
        PopAudioPlayer player = open("b.mp3");
        // Stopping leaves the service inactive, and Play then loads the same track, b.mp3, again.
        clickMenu(player, R.string.action_stop);
        idleUntil(() -> !service.isActive());
        player.findViewById(R.id.play_container).performClick();
        idleUntil(() -> service.isPlaying());
        assertEquals("b.mp3", current(player));
    }

    @Test
    public void playPauseNextPreviousFromTheControls() throws Exception {
        PopAudioPlayer player = open("a.mp3");
        // The first click pauses the playing track and the second resumes it; both happen at once,
        // with no idling.
        player.findViewById(R.id.play_container).performClick();
        assertTrue(service.isPaused());
        player.findViewById(R.id.play_container).performClick();
        assertTrue(service.isPlaying());

        // Next moves a to b, then to c; Previous returns to b.
        player.findViewById(R.id.next_container).performClick();
        idleUntil(() -> "b.mp3".equals(current(player)) && service.isPlaying());
        player.findViewById(R.id.next_container).performClick();
        idleUntil(() -> "c.ogg".equals(current(player)));
        player.findViewById(R.id.preview_container).performClick();
        idleUntil(() -> "b.mp3".equals(current(player)));
        assertTrue(service.isPlaying());
    }

    @Test
    public void previousInShuffleGoesBackThroughThePlayedTracks() throws Exception {
        // Shuffle mode 1 on the shared manager; setUp resets it for the next test.
        PlaylistManager.getInstance().setShuffleMode(1);
        PopAudioPlayer player = open("a.mp3");
        player.findViewById(R.id.next_container).performClick();
        // The next shuffled track cannot be predicted, so the test records whichever one comes.
        idleUntil(() -> !"a.mp3".equals(current(player)));
        String second = current(player);
        player.findViewById(R.id.next_container).performClick();
        // Waits for a third track that differs from both earlier ones.
        idleUntil(() -> !"a.mp3".equals(current(player)) && !second.equals(current(player)));
        // Previous goes back through the played tracks in reverse: first the second track, then
        // a.mp3.
        player.findViewById(R.id.preview_container).performClick();
        idleUntil(() -> second.equals(current(player)));
        player.findViewById(R.id.preview_container).performClick();
        idleUntil(() -> "a.mp3".equals(current(player)));
    }

    @Test
    public void seekBarSeeksAndTheEndOfATrackStartsTheNext() throws Exception {
        PopAudioPlayer player = open("a.mp3");
        SeekBar bar = (SeekBar) player.findViewById(R.id.progress);
        // 20 minutes minus 1 minute is 1,140,000 ms, one minute before the end.
        int position = TRACK_MILLIS - 60000;
        // Passing fromUser as true makes the listener treat the change as a drag and seek the
        // service.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, position, true);
        shadowOf(Looper.getMainLooper()).idle();
        // Checked with >= because playback may already have moved past the seek point.
        assertTrue(service.getPosition() >= position);

        // 61000 ms covers the remaining 60000 ms plus a margin, so the track ends and b.mp3
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(61000));
        assertEquals("b.mp3", current(player));
        assertTrue(service.isPlaying());
    }

    @Test
    public void savesAndRenamesThePlaylist() throws Exception {
        PopAudioPlayer player = open("a.mp3");
        // Page 1 is the playlist page.
        player.switchPage(1);
        // the bottom menu fades over to the playlist's tab
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("playlist", ((TabSwitchView) player.findViewById(R.id.bottom_menu)).getCurrentTab());
        // Saved as DATA_DIR/playlists/Road trip.m3u; its last line is c.ogg's absolute path,
        // because the folder order is a, b, c.
        clickMenu(player, R.string.audio_save_list);
        enter("Road trip");
        File saved = new File(AppConstants.DATA_DIR, "playlists/Road trip.m3u");
        List<String> lines = Files.readAllLines(saved.toPath());
        assertEquals(new File(folder, "c.ogg").getAbsolutePath(), lines.get(lines.size() - 1));
        assertTrue(PlaylistManager.getInstance().exists("Road trip"));

        // Renaming moves the file to Evening.m3u, removes the old file and changes the activity
        // title.
        clickMenu(player, R.string.audio_rename_list);
        enter("Evening");
        assertFalse(saved.exists());
        assertTrue(new File(AppConstants.DATA_DIR, "playlists/Evening.m3u").exists());
        assertEquals("Evening", player.getTitle().toString());
    }

    @Test
    public void sleepTimerStopsTheMusic() throws Exception {
        PopAudioPlayer player = open("a.mp3");
        clickMenu(player, R.string.sleep_timer);
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView choices = (android.widget.ListView) dialog.findViewById(R.id.dialog_items);
        // The choice at position 1 sets a 15-minute timer.
        shadowOf(choices).performItemClick(1);
        assertEquals(15, service.getSleepTimer());

        // After 14 minutes the music still plays; the 15th minute stops the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertTrue(service.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(service.isActive());
    }

    @Test
    public void removesASelectedTrackFromThePlaylist() throws Exception {
        PopAudioPlayer player = open("a.mp3");
        player.switchPage(1);
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView list =
                (android.support.v7.widget.RecyclerView) player.findViewById(R.id.playlist_view);
        // Without a measure and a layout at 480x800, the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertNotNull(list.findViewHolderForAdapterPosition(2));
        // A long press on row 2 (c.ogg) starts the action mode with one track selected.
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(player.actionMode);
        assertEquals(1, player.selectedCount);

        android.support.v7.view.menu.MenuBuilder menu =
                (android.support.v7.view.menu.MenuBuilder) player.actionMode.getMenu();
        String remove = player.getString(R.string.toolbar_moveout_audio);
        MenuItem item = null;
        // Keeps the last visible item whose title is the remove string.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible() && remove.contentEquals(menu.getItem(i).getTitle())) {
                item = menu.getItem(i);
            }
        }
        assertNotNull(item);
        // Runs the item through the menu, as a tap on the action bar would.
        menu.performItemAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // c.ogg is gone and the playing track stays a.mp3; removing the track also closes the
        // action mode.
        assertEquals(2, player.trackAdapter.getItemCount());
        assertEquals("a.mp3", current(player));
        assertTrue(player.trackAdapter.getPlaylist().getItems().stream().noneMatch(t -> t.path.endsWith("c.ogg")));
        assertEquals(null, player.actionMode);
    }

    @Test
    public void addsTheTrackToANewPlaylist() throws Exception {
        PopAudioPlayer player = open("b.mp3");
        clickMenu(player, R.string.audio_add_to_list);
        AppDialog choices = (AppDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = (android.widget.ListView) choices.findViewById(R.id.dialog_items);
        // The last row of the choices starts a new playlist, which enter then names.
        shadowOf(list).performItemClick(list.getCount() - 1);
        enter("Favourites b");
        List<String> lines = Files.readAllLines(new File(AppConstants.DATA_DIR, "playlists/Favourites b.m3u").toPath());
        // The new file ends with b.mp3's absolute path, and playback carries on with b.mp3.
        assertEquals(new File(folder, "b.mp3").getAbsolutePath(), lines.get(lines.size() - 1));
        idleUntil(() -> service.isPlaying());
        assertEquals("b.mp3", current(player));
    }

    @Test
    public void anAudioFileIsOfferedToThePlayer() {
        // Asks the package manager which activities accept an audio/mpeg view intent, which is
        // decided by the manifest's intent filters.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(folder, "a.mp3")), "audio/mpeg");
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0).stream()
                .anyMatch(r -> r.activityInfo.name.equals(PopAudioPlayer.class.getName())));
    }

    @Test
    public void opensAPlaylistFile() throws Exception {
        File list = new File(folder, "mix.m3u");
        // The playlist holds a relative entry, c.ogg, and an absolute one, a.mp3; both resolve
        // against the folder and give 2 tracks.
        Files.write(list.toPath(), ("#EXTM3U\nc.ogg\n" + new File(folder, "a.mp3").getAbsolutePath() + "\n").getBytes());
        PopAudioPlayer player = open("mix.m3u");
        assertEquals(2, player.trackAdapter.getItemCount());
        assertEquals("c.ogg", current(player));
        // The title is the file name without its .m3u extension.
        assertEquals("mix", player.getTitle().toString());
    }
}
