/*
 * Runs the music player screen and keeps it in step with whichever controller plays. onCreate
 * wires the views, registers cast and playlist listeners, then starts and binds
 * AudioPlayerService. onServiceBound turns the opened URI into a playlist for the service, and
 * initPlayback shows what the controller in use plays; onNewIntent runs both in that order. Track
 * changes and progress go through uiHandler messages or worker threads, and every state change
 * ends in updatePlayState. The shared field playback points at servicePlayback or castPlayback, as
 * switchOutput sets it.
 */
package com.pelvorix.android.pop.app;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.app.audio.MediaTask;
import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.app.audio.Track;
import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.menu.AllSongsMenuListener;
import com.pelvorix.android.ui.menu.AudioMenuHelper;
import com.pelvorix.android.ui.menu.AudioPlayerMenu;
import com.pelvorix.android.ui.menu.AudioPlayingMenu;
import com.pelvorix.android.ui.menu.AudioPlaylistBottomMenu;
import com.pelvorix.android.ui.view.TabSwitchView;
import com.pelvorix.android.ui.view.PlaylistAdapter;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.FileTypeUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.chromecast.ChromeCastHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The music player. Page 0 shows the playing track (cover, title, progress, controls), page 1 the
 * playlist. Playing is done by AudioPlayerService, which keeps the music going after the player
 * closes; the player binds to it and follows it through PlayerPlaybackListener. Opened for an
 * audio file it plays that file's folder, starting with the file; opened for a playlist file
 * (.m3u) it plays that list; opened without data it shows what the service plays.
 */
public class PopAudioPlayer extends ESActivity implements PlaylistListener {
    /**
     * Compared against the lowercased path, so a name ending in ".M3U" is also read as a playlist.
     */
    private static final String PLAYLIST_EXTENSION = ".m3u";

    /**
     * Messages sent from this class are 1 for a progress update, 4 for play state and index, 7 to
     * restore a track and 8 to move to a track.
     */
    PlayerHandler uiHandler;
    /**
     * Set once the player closes; its handler drops every message from then on.
     */
    boolean exiting;
    /**
     * The controller in use: servicePlayback on this device, castPlayback on a cast device.
     */
    PlaybackController playback;
    ServicePlaybackController servicePlayback;
    /**
     * Taken from AudioPlayerService.getInstance at bind time. Until then it is null, so setting
     * the sleep timer does nothing and getSleepTimer gives 0.
     */
    AudioPlayerService playbackService;
    CastPlayerListener castPlayback;
    /**
     * Both callbacks are added to CastPlaybackManager in onCreate and removed in onDestroy.
     */
    SlideshowCallback outputCallback;
    SlideshowCallback settingsCallback;
    /**
     * What the player was opened for, until the service has taken it.
     */
    Uri pendingPlayback;
    PlaybackListener playbackListener;
    ProgressController progressController;
    public PlaylistAdapter trackAdapter;
    PlayerTabIndicator tabIndicator;
    /**
     * Pages ("playing", "playlist") that changed while hidden and are refreshed when shown.
     */
    final Map<String, Boolean> pageFlags = new HashMap<String, Boolean>();
    View loadingView;
    /**
     * 0 plays on this device, 1 on a cast device.
     */
    int outputMode;
    Bitmap albumArt;
    ArtworkHolder artworkHolder;
    Bitmap blurredBackground;
    View contentView;
    AudioMenuHelper menuHelper;
    ActionMode actionMode;
    /**
     * Selection counts read by the selection bar; updateSelectionCount refreshes them and redraws
     * the bar.
     */
    int selectedCount;
    int totalCount;
    int savedIndex = -1;
    int savedPosition = -1;

    private ViewPager pager;
    private TabSwitchView bottomMenu;
    private AudioPlayingMenu playingMenu;
    private AudioPlaylistBottomMenu playlistMenu;
    private TextView titleView;
    private TextView artistView;
    private AudioPlayerMenu settingsMenu;
    private PlayerServiceConnection connection;
    /**
     * True only if bindService succeeded; onDestroy unbinds only in that case.
     */
    private boolean bound;
    private PlayerCallback playlistCallback;
    // 0 stopped, 1 playing, 2 paused
    private int playState;
    /**
     * Starts at -2, which is neither a real index nor the -1 meaning no track, so the first
     * updatePlayState call always refreshes the track info.
     */
    private int shownIndex = -2;
    // the track to start once the service has the playlist, -1 for none
    private int startIndex = -1;
    /**
     * Together with the playlist's isUnsaved flag, this decides whether the save item appears in
     * the options menu.
     */
    private boolean playlistModified;
    private boolean running;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_player);
        uiHandler = new PlayerHandler(this);
        playbackListener = new PlayerPlaybackListener(this);
        contentView = findViewById(R.id.content);
        loadingView = findViewById(R.id.loading);
        titleView = (TextView) findViewById(R.id.track_title);
        artistView = (TextView) findViewById(R.id.track_artist);
        artworkHolder = new ArtworkHolder((ImageView) findViewById(R.id.album_art));
        findViewById(R.id.web_search).setOnClickListener(new PlayButtonClickListener(this));
        progressController = new ProgressController(this);

        trackAdapter = new PlaylistAdapter(this, uiHandler);
        RecyclerView list = (RecyclerView) findViewById(R.id.playlist_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(trackAdapter);
        // Rows can be dragged up and down; the swipe directions are 0, so no row can be swiped
        // away.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new PlaylistDragCallback(this,
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0));
        touchHelper.attachToRecyclerView(list);
        trackAdapter.setTouchHelper(touchHelper);

        View playingTab = findViewById(R.id.tab_playing);
        View playlistTab = findViewById(R.id.tab_playlist);
        playingTab.setOnClickListener(new TabClickListener(this, 0));
        playlistTab.setOnClickListener(new TabClickListener(this, 1));
        tabIndicator = new PlayerTabIndicator(playingTab, playlistTab);
        // The first tab and the "playing" bottom menu are selected to match the pager's starting
        // page 0.
        tabIndicator.selectTab(0);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PlayerPagerAdapter(pager));
        pager.addOnPageChangeListener(new PageChangeBridge(pager, new PlayerPageChangeListener(this)));

        bottomMenu = (TabSwitchView) findViewById(R.id.bottom_menu);
        playingMenu = new AudioPlayingMenu(this, true);
        playlistMenu = new AudioPlaylistBottomMenu(this, true);
        bottomMenu.addTab("playing", playingMenu);
        bottomMenu.addTab("playlist", playlistMenu);
        bottomMenu.switchTab("playing");
        artworkHolder.setArtwork(null);

        // castPlayback is added both as a connection listener and as a player listener; onDestroy
        // removes each one.
        castPlayback = new CastPlayerListener(this);
        ChromeCastHelper.addConnectionListener(castPlayback);
        ChromeCastHelper.addPlayerListener(castPlayback);
        outputCallback = new PlayerControlListener(this);
        settingsCallback = new PlaybackControlCallbacks(this);
        CastPlaybackManager.getInstance().addCallback(outputCallback);
        CastPlaybackManager.getInstance().addCallback(settingsCallback);
        playlistCallback = new PlayerCallback(this);
        PlaylistManager.getInstance().addLoadListener(playlistCallback);

        // This is null when the player is opened without data, and then onServiceBound builds no
        // playlist.
        pendingPlayback = getIntent().getData();
        Intent service = new Intent(this, AudioPlayerService.class);
        // Starting the service before binding keeps it alive after unbinding, so music can go on
        // once the player closes.
        startService(service);
        connection = new PlayerServiceConnection(this);
        bound = bindService(service, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new URI is played at once only when servicePlayback is already set.
        if (intent.getData() != null && servicePlayback != null) {
            pendingPlayback = intent.getData();
            onServiceBound();
            // Cleared so that a later onServiceBound call does not select the same list again.
            pendingPlayback = null;
            initPlayback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
        scheduleProgressUpdate();
    }

    @Override
    protected void onPause() {
        running = false;
        // Stops progress updates while the player is hidden; onResume schedules them again.
        uiHandler.removeMessages(1);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Set first so that messages posted by worker threads still running are dropped.
        exiting = true;
        uiHandler.removeCallbacksAndMessages(null);
        trackAdapter.shutdown();
        PlaylistManager.getInstance().removeLoadListener(playlistCallback);
        ChromeCastHelper.removeConnectionListener(castPlayback);
        ChromeCastHelper.removePlayerListener(castPlayback);
        CastPlaybackManager.getInstance().removeCallback(outputCallback);
        CastPlaybackManager.getInstance().removeCallback(settingsCallback);
        if (servicePlayback != null) {
            // Detached so the service no longer reports to this activity after it is destroyed.
            servicePlayback.setListener(null);
            // nothing to keep going in the background
            if (isFinishing() && !servicePlayback.isActive()) {
                // Only when the activity is finishing and nothing plays; otherwise the service
                // keeps running in the background.
                stopService(new Intent(this, AudioPlayerService.class));
            }
        }
        if (bound) {
            unbindService(connection);
        }
        super.onDestroy();
    }

    boolean isRunning() {
        return running;
    }

    boolean isLocalPlayback() {
        return outputMode == 0;
    }

    /**
     * The service is bound: it gets the playlist the player was opened for.
     */
    void onServiceBound() {
        playbackService = AudioPlayerService.getInstance();
        // Without a URI or a service instance there is nothing to hand over.
        if (pendingPlayback == null || playbackService == null) {
            return;
        }
        String path = PathUtils.toLocalPath(pendingPlayback.getPath());
        if (path == null) {
            return;
        }
        Playlist playlist;
        if (path.toLowerCase().endsWith(PLAYLIST_EXTENSION)) {
            playlist = loadPlaylistFile(path);
            // A playlist file always starts at its first entry.
            startIndex = 0;
        } else {
            playlist = buildFolderPlaylist(path);
            startIndex = 0;
            // Looks for the opened file in the list. If it is not found the index stays 0, and
            // when paths repeat the last match wins.
            for (Track track : playlist.getItems()) {
                if (track.path.equals(path)) {
                    startIndex = track.index;
                }
            }
        }
        // This also covers the null returned when a playlist file cannot be read; startIndex is
        // reset so initPlayback starts nothing.
        if (playlist == null || playlist.getItems().isEmpty()) {
            startIndex = -1;
            return;
        }
        playbackService.selectPlaylist(playlist);
        // A freshly chosen list counts as unmodified, which keeps the save item out of the menu
        // unless the list is unsaved.
        setPlaylistModified(false);
    }

    // The audio files of the file's folder, by name.
    private Playlist buildFolderPlaylist(String path) {
        Playlist playlist = new Playlist(R.string.playlist_title);
        File file = new File(path);
        // Without a parent, or when listFiles returns null, the playlist holds only the opened
        // file.
        File[] files = file.getParentFile() == null ? null : file.getParentFile().listFiles();
        List<String> paths = new ArrayList<String>();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && FileTypeUtils.isAudio(f.getName())) {
                    paths.add(f.getAbsolutePath());
                }
            }
        }
        // Makes sure the opened file is listed even if its name is not recognized as audio, so
        // onServiceBound can find its index.
        if (!paths.contains(file.getAbsolutePath())) {
            paths.add(file.getAbsolutePath());
        }
        String[] sorted = paths.toArray(new String[0]);
        // Case-insensitive sort by full path: "b.mp3" and "A.mp3" in the same folder come out as
        // A.mp3, then b.mp3.
        Arrays.sort(sorted, String.CASE_INSENSITIVE_ORDER);
        for (String p : sorted) {
            playlist.add(p);
        }
        return playlist;
    }

    // Reads a playlist file on a worker thread; relative entries are taken from the file's folder.
    private Playlist loadPlaylistFile(String path) {
        // One-element arrays let the loader's Runnable hand back its result and any error to this
        // thread.
        String[][] results = new String[1][];
        Exception[] errors = new Exception[1];
        Thread loader = new Thread(new StringArrayLoader(results, path, errors));
        loader.start();
        try {
            // join blocks until the read ends, so the method returns only with a finished result.
            loader.join();
        } catch (InterruptedException e) {
            // The interrupt flag is restored. The result may then still be null, which leads to
            // the toast below.
            Thread.currentThread().interrupt();
        }
        if (results[0] == null) {
            ToastHelper.showResText(this, R.string.audio_error_no_playlist, Toast.LENGTH_SHORT);
            return null;
        }
        Playlist playlist = new Playlist(PathUtils.getNameWithoutExtension(path));
        for (String entry : results[0]) {
            // Relative entries are resolved against the list's folder: "song.mp3" in
            // /sdcard/Music/a.m3u becomes /sdcard/Music/song.mp3.
            playlist.add(entry.startsWith("/") ? entry : new File(new File(path).getParentFile(), entry).getPath());
        }
        return playlist;
    }

    /**
     * The entries of a playlist file: its lines, without blank ones and # comments.
     */
    static String[] loadStrings(String path) throws IOException {
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = new BufferedReader(new FileReader(path));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are trimmed before the tests, so whitespace-only lines and indented "#"
                // lines are both skipped.
                line = line.trim();
                if (line.length() > 0 && !line.startsWith("#")) {
                    lines.add(line);
                }
            }
        } finally {
            // Closed in finally, so the reader is released even when readLine throws.
            reader.close();
        }
        return lines.toArray(new String[0]);
    }

    /**
     * Shows what the controller in use plays, and starts the track the player was opened for.
     */
    void initPlayback() {
        // Does nothing until a controller has been chosen.
        if (playback == null) {
            return;
        }
        trackAdapter.setPlaylist(playback.getCurrentPlaylist());
        updateTitle(playback.getPlaylistTitle());
        playingMenu.setRepeatMode(playback.getRepeatMode());
        playingMenu.setShuffleMode(playback.getShuffleMode());
        applySettings();
        // Inactive means stopped (0), active and paused means 2, and active otherwise means
        // playing (1).
        int state = !playback.isActive() ? 0 : playback.isPaused() ? 2 : 1;
        updatePlayState(state, playback.getCurrentIndex());
        // startIndex is used once and then reset, so later refreshes do not restart the track.
        if (startIndex >= 0) {
            moveToTrack(startIndex, true);
            startIndex = -1;
        }
        supportInvalidateOptionsMenu();
    }

    /**
     * Unlike onDestroy, this stops the service even while music plays.
     */
    void exitPlayer() {
        exiting = true;
        stopService(new Intent(this, AudioPlayerService.class));
        finish();
    }

    public void sendPlayerMessage(int what, int arg1) {
        // arg2 is always 0.
        uiHandler.obtainMessage(what, arg1, 0).sendToTarget();
    }

    /**
     * Plays (play true) or just selects the track at index, off the UI thread.
     */
    void moveToTrack(int index, boolean play) {
        // obj carries the play flag as a Boolean, and arg2 is 0.
        uiHandler.obtainMessage(8, index, 0, play).sendToTarget();
    }

    void playItem(int index) {
        moveToTrack(index, true);
    }

    void playTrack(Track track) {
        Playlist playlist = playback == null ? null : playback.getCurrentPlaylist();
        // Tracks not in the controller's current playlist are ignored.
        if (track != null && playlist != null && playlist.getItems().contains(track)) {
            moveToTrack(playlist.getItems().indexOf(track), true);
        }
    }

    /**
     * Loads the track at index, at position, paused.
     */
    void restorePlayback(int index, int position) {
        // The argument order is the reverse of moveToTrack: arg1 is the position and arg2 the
        // index.
        uiHandler.obtainMessage(7, position, index).sendToTarget();
    }

    /**
     * Plays the current track (the first when there is none), loaded off the UI thread.
     */
    void startPlayback() {
        if (playback == null) {
            return;
        }
        int index = playback.getCurrentIndex();
        // With no current track (index below 0), playback starts at the first one.
        new MediaLoadThread(this, new MediaTask(playback, index < 0 ? 0 : index)).start();
    }

    public void togglePlay() {
        if (playback == null) {
            return;
        }
        // Active and paused resumes, active and playing pauses, and inactive starts the playback.
        if (playback.isActive()) {
            if (playback.isPaused()) {
                playback.resume();
            } else {
                playback.pause();
            }
        } else {
            startPlayback();
        }
    }

    public void playNext() {
        if (playback != null) {
            int next = playback.getNextIndex();
            // A negative index means there is no next track, so nothing is sent.
            if (next >= 0) {
                moveToTrack(next, true);
            }
        }
    }

    public void playPrevious() {
        if (playback != null) {
            int previous = playback.getPreviousIndex();
            if (previous >= 0) {
                moveToTrack(previous, true);
            }
        }
    }

    /**
     * Stops the playback, off the UI thread.
     */
    void stop() {
        if (playback != null) {
            new MediaStopThread(this, new MediaTask(playback, playback.getCurrentIndex())).start();
        }
    }

    void release() {
        if (playback != null) {
            playback.release();
        }
    }

    /**
     * Repeat goes off, one track, all tracks.
     */
    public void toggleRepeatMode() {
        if (playback != null) {
            // The mode cycles 0, 1, 2, 0; for example, mode 2 becomes 0.
            int mode = (playback.getRepeatMode() + 1) % 3;
            playback.setRepeatMode(mode);
            playingMenu.setRepeatMode(mode);
        }
    }

    public void toggleShuffleMode() {
        if (playback != null) {
            // Mode 1 becomes 0, and any other value becomes 1.
            int mode = playback.getShuffleMode() == 1 ? 0 : 1;
            playback.setShuffleMode(mode);
            playingMenu.setShuffleMode(mode);
        }
    }

    public void setSleepTimer(int minutes) {
        if (playbackService != null) {
            playbackService.setSleepTimer(minutes);
        }
    }

    public int getSleepTimer() {
        return playbackService == null ? 0 : playbackService.getSleepTimer();
    }

    Track getCurrentTrack() {
        return playback == null ? null : (Track) playback.getCurrentItem();
    }

    Playlist getPlaylist() {
        // This is the shown list, which can differ from the one playing; an empty list picked in
        // onPlaylistSelected is shown but not handed to the controller.
        return trackAdapter.getPlaylist();
    }

    @Override
    public void onPlaylistSelected(Playlist playlist) {
        trackAdapter.setPlaylist(playlist);
        updateTitle(playlist.getTitle());
        setPlaylistModified(false);
        // Only a non-empty list goes to the controller, and it plays from its first track.
        if (playback != null && !playlist.getItems().isEmpty()) {
            playback.selectPlaylist(playlist);
            moveToTrack(0, true);
        }
    }

    /**
     * Takes tracks out of the shown playlist.
     */
    public void removeTracks(List<Track> tracks) {
        Playlist playlist = trackAdapter.getPlaylist();
        if (playlist == null || tracks.isEmpty()) {
            return;
        }
        // Uses the service's playlist manager when bound, and the shared instance otherwise.
        PlaylistManager manager = servicePlayback != null ? servicePlayback.getPlaylist() : PlaylistManager.getInstance();
        manager.remove(playlist, tracks);
        // Only an unsaved list is marked modified here.
        if (playlist.isUnsaved()) {
            setPlaylistModified(true);
        }
        finishSelection();
        trackAdapter.notifyDataSetChanged();
        if (playback != null) {
            // State -1 keeps the play state while the playing index, which removal may have
            // shifted, is shown again.
            updatePlayState(-1, playback.getCurrentIndex());
        }
    }

    void setPlaylistModified(boolean modified) {
        playlistModified = modified;
        // Rebuilds the options menu, whose save item depends on this flag.
        supportInvalidateOptionsMenu();
    }

    void updateTitle(String title) {
        setTitle(title != null ? title : getString(R.string.app_music_player));
    }

    /**
     * Shows the play state (0 stopped, 1 playing, 2 paused, -1 unchanged) and the track at index.
     */
    void updatePlayState(int state, int index) {
        // State -1 leaves the play state as it was, so only the index is updated.
        if (state >= 0) {
            playState = state;
        }
        if (playState == 1) {
            playingMenu.showPauseIcon();
            playlistMenu.showPauseButton();
        } else {
            playingMenu.showPlayIcon();
            playlistMenu.showPlayButton();
        }
        loadingView.setVisibility(View.GONE);
        // Rows get the playing mark only when the shown list is the very object the controller
        // plays.
        if (playback != null && trackAdapter.getPlaylist() != null
                && trackAdapter.getPlaylist() == playback.getCurrentPlaylist()) {
            trackAdapter.setPlayingState(index, playState == 1, false);
            trackAdapter.notifyDataSetChanged();
        }
        // Track info is reloaded only when the index actually changes.
        if (index != shownIndex) {
            shownIndex = index;
            refreshTrackInfo();
        }
        // Progress is reset only when stopped and the controller is inactive; otherwise the next
        // progress update is scheduled.
        if (playState == 0 && (playback == null || !playback.isActive())) {
            progressController.reset();
        } else {
            scheduleProgressUpdate();
        }
    }

    /**
     * Shows the current track's title, artist and cover; its details are read in the background
     * and shown again once read.
     */
    void refreshTrackInfo() {
        Track track = getCurrentTrack();
        // playback is non-null whenever track is, because getCurrentTrack returns null without a
        // controller.
        String title = track == null ? null : playback.getTitle();
        String artist = track == null ? null : playback.getArtist();
        titleView.setText(title);
        artistView.setText(artist);
        playlistMenu.setTitle(title);
        playlistMenu.setArtist(artist);
        Bitmap art = track == null ? null : track.loadAlbumArt(this);
        artworkHolder.setArtwork(art);
        // Falls back to the controller's default cover when the track has none.
        albumArt = art != null ? art : playback == null ? null : playback.getAlbumArtOrDefault();
        playlistMenu.setAlbumArt(albumArt);
        // On the playing page the cover is updated now and the playlist page is flagged; on the
        // playlist page both pages are flagged for when they are shown.
        if (pager.getCurrentItem() == 0) {
            contentView.post(new CoverArtUpdateTask(this));
            pageFlags.put("playlist", true);
        } else {
            pageFlags.put("playing", true);
            pageFlags.put("playlist", true);
        }
        // Details missing from the track are read on a new thread.
        if (track != null && !track.hasDetails() && playbackService != null) {
            new Thread(new TrackRefreshTask(this, track)).start();
        }
    }

    /**
     * The playing track changed on the service side (called off the UI thread).
     */
    void updateTrackViews() {
        if (playback != null) {
            // State -1 keeps the play state. Posting the message moves the work to the handler's
            // thread.
            uiHandler.obtainMessage(4, -1, playback.getCurrentIndex()).sendToTarget();
        }
    }

    void refreshPlaylist() {
        trackAdapter.notifyDataSetChanged();
        Playlist playlist = trackAdapter.getPlaylist();
        // The title follows the controller only while the shown list is the one playing.
        if (playlist != null && playback != null && playlist == playback.getCurrentPlaylist()) {
            updateTitle(playback.getPlaylistTitle());
        }
    }

    void refreshPlaylists() {
        supportInvalidateOptionsMenu();
    }

    String formatTime(int millis) {
        // The value is clamped at 0. For example, 3725000 ms gives "1:02:05" and 65000 ms gives
        // "01:05".
        int seconds = Math.max(0, millis / 1000);
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    void scheduleProgressUpdate() {
        postProgressUpdate(1000);
    }

    void postProgressUpdate(int delay) {
        // Pending updates are removed first, so at most one progress message is queued at a time.
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(1, delay);
    }

    public void switchPage(int page) {
        // The page changes without animation.
        pager.setCurrentItem(page, false);
    }

    void onPlayingPageSelected() {
        bottomMenu.switchTab("playing");
        // The cover is redrawn only if the playing page was flagged while hidden.
        if (Boolean.TRUE.equals(pageFlags.get("playing"))) {
            contentView.post(new CoverArtUpdateTask(this));
        }
    }

    void onPlaylistPageSelected() {
        bottomMenu.switchTab("playlist");
        // Scrolls to the playing row only when the page was flagged and the shown list is the one
        // playing.
        if (Boolean.TRUE.equals(pageFlags.get("playlist")) && playback != null && playback.getCurrentIndex() >= 0
                && trackAdapter.getPlaylist() == playback.getCurrentPlaylist()) {
            ((RecyclerView) findViewById(R.id.playlist_view)).scrollToPosition(playback.getCurrentIndex());
        }
    }

    /**
     * The playlist started selecting (the selection bar opens).
     */
    void startSelection() {
        selectedCount = 0;
        totalCount = trackAdapter.getItemCount();
        // A new selection bar is started only when none is open.
        if (actionMode == null) {
            startSupportActionMode(new ActionModeCallback(this));
        }
    }

    /**
     * The playlist stopped selecting (the selection bar closes).
     */
    void finishSelection() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    void cancelSelection() {
        trackAdapter.setSelectionMode(false);
    }

    /**
     * The selection bar closed.
     */
    void exitSelectionMode() {
        trackAdapter.setSelectionMode(false);
    }

    void updateSelectionCount(int count, int total) {
        selectedCount = count;
        totalCount = total;
        // Redraws the open selection bar so it shows the new counts.
        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    void webSearch(Track track) {
        if (track == null) {
            return;
        }
        // Without a title, the file name minus its extension is used, prefixed by the artist:
        // artist "X" and path /m/Song.mp3 give "X Song".
        String query = track.title != null && track.title.length() > 0 ? track.title
                : PathUtils.getNameWithoutExtension(PathUtils.getFileName(track.path));
        if (track.artist != null) {
            query = track.artist + " " + query;
        }
        try {
            startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query));
        } catch (ActivityNotFoundException e) {
            ToastHelper.showResText(this, R.string.web_search, Toast.LENGTH_SHORT);
        }
    }

    void showSettings() {
        // A new menu is made each time; hideSettings dismisses only the latest one.
        settingsMenu = new AudioPlayerMenu(this);
        settingsMenu.show();
    }

    void hideSettings() {
        if (settingsMenu != null) {
            settingsMenu.dismiss();
        }
    }

    /**
     * Applies the option: on, the playback notification is closed.
     */
    public void applySettings() {
        if (playback != null) {
            // With the option on, the notification is hidden; with it off, the notification is
            // shown.
            if (AppContext.getInstance(this).getAudioPlayerOption()) {
                playback.hideNotification();
            } else {
                playback.showNotification();
            }
        }
    }

    /**
     * Output goes to a cast device (true) or this device.
     */
    void switchOutput(boolean cast) {
        // Both controllers are told the mode, then playback is re-pointed and the views refreshed
        // through initPlayback.
        outputMode = cast ? 1 : 0;
        if (servicePlayback != null) {
            servicePlayback.setCastMode(cast);
        }
        castPlayback.setCastMode(cast);
        playback = cast ? castPlayback : servicePlayback;
        initPlayback();
    }

    void onSlideshowStart() {
        // Read before switching, because afterwards playback refers to the cast controller.
        boolean playing = playback != null && playback.isActive() && !playback.isPaused();
        switchOutput(true);
        // what was playing here goes on on the device
        if (playing) {
            moveToTrack(playback.getCurrentIndex(), true);
        }
    }

    void onSlideshowFinish() {
        switchOutput(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Track track = getCurrentTrack();
        Playlist playlist = trackAdapter.getPlaylist();
        // Page 1 gets the playlist items; page 0 gets the track items only when a track is
        // current.
        if (pager.getCurrentItem() == 1) {
            if (playlist != null && (playlist.isUnsaved() || playlistModified)) {
                menu.add(R.string.audio_save_list).setOnMenuItemClickListener(new SavePlaylistMenuListener(this));
            }
            if (playlist != null && !playlist.isUnsaved()) {
                menu.add(R.string.audio_rename_list).setOnMenuItemClickListener(new RenamePlaylistMenuListener(this));
            }
            menu.add(R.string.all_songs).setOnMenuItemClickListener(new AllSongsMenuListener(this));
            List<Playlist> saved = PlaylistManager.getInstance().getPlaylists();
            if (!saved.isEmpty()) {
                SubMenu playlists = menu.addSubMenu(R.string.audio_playlists);
                for (Playlist p : saved) {
                    playlists.add(p.getTitle()).setOnMenuItemClickListener(new PlaylistChoiceListener(this, p));
                }
            }
        } else if (track != null) {
            menu.add(R.string.menu_set_ringtone).setOnMenuItemClickListener(new RingtoneMenuListener(this));
            menu.add(R.string.action_share).setOnMenuItemClickListener(new ShareTrackMenuListener(this));
            menu.add(R.string.action_send).setOnMenuItemClickListener(new SendTrackListMenuListener(this));
            menu.add(R.string.context_menu_property).setOnMenuItemClickListener(new TrackDetailsMenuListener(this));
            menu.add(R.string.audio_add_to_list).setOnMenuItemClickListener(new AddToPlaylistClickListener(this));
            menu.add(R.string.action_stop).setOnMenuItemClickListener(new StopMenuItemListener(this));
        }
        // These three items appear on every page.
        menu.add(R.string.sleep_timer).setOnMenuItemClickListener(new SleepTimerMenuListener(this));
        menu.add(R.string.input_setting).setOnMenuItemClickListener(new SettingsMenuListener(this));
        menu.add(R.string.action_exit).setOnMenuItemClickListener(new ExitMenuListener(this));
        return true;
    }
}
