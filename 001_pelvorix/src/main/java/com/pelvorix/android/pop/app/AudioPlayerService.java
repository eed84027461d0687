/*
 * Plays the current track of a PlaylistManager with one MediaPlayer and keeps a three-value state
 * (idle, playing, paused) that pause, resume, stop, seekTo and the getters check before touching
 * the player. playAt loads and starts a track synchronously. onTrackCompleted moves on to the
 * playlist's next index, so the queue advances without any activity attached. Each state change
 * tells the single PlaybackListener, if one is set, and refreshes the notification, which while
 * shown keeps the service in the foreground during playback. A static instance is exposed between
 * onCreate and onDestroy, and a main-looper Handler runs the sleep timer.
 */
package com.pelvorix.android.pop.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.pelvorix.android.pop.app.audio.MediaItem;
import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.app.audio.Track;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.Logger;
import com.pelvorix.android.util.PathUtils;

import java.util.List;

/**
 * Plays the play queue of a PlaylistManager with a MediaPlayer, in the background, moving on to
 * the next track when one ends. Activities bind to it (AudioPlayerBinder) and follow it through a
 * PlaybackListener.
 */
public class AudioPlayerService extends Service {
    private static final String TAG = "AudioPlayerService";
    private static final String CHANNEL_ID = "audio_player";
    private static final int NOTIFICATION_ID = 2001;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;

    /**
     * Set in onCreate and cleared first in onDestroy, so getInstance returns null before creation
     * and during teardown.
     */
    private static AudioPlayerService instance;

    private MediaPlayer mediaPlayer;
    /**
     * Starts as the shared PlaylistManager singleton; setPlaylist can replace it.
     */
    private PlaylistManager playlist;
    /**
     * One listener only: setListener replaces the previous one, and null stops the callbacks.
     */
    private PlaybackListener listener;
    private int state = STATE_IDLE;
    /**
     * While true, updateNotification returns early and leaves the notification and foreground
     * state as they were.
     */
    private boolean castMode;
    private boolean notificationShown;
    private Handler handler;
    private SleepTimerRunnable sleepTimer;
    /**
     * What getSleepTimer reports; reset to 0 when the timer fires.
     */
    private int sleepMinutes;

    @Override
    public void onCreate() {
        super.onCreate();
        // Main looper, so the sleep timer runs on the main thread whichever thread set it.
        handler = new Handler(Looper.getMainLooper());
        playlist = PlaylistManager.getInstance();
        // made here, on the main thread, so its callbacks come on the main looper
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new TrackCompletionListener(this));
        mediaPlayer.setOnErrorListener(new TrackErrorListener(this));
        instance = this;
    }

    /**
     * The running service, null when none runs.
     */
    static AudioPlayerService getInstance() {
        return instance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new AudioPlayerBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: if the system kills the process, it does not restart the service for this
        // start request.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cleared first so getInstance stops returning a service that is being torn down; the
        // timer is cancelled before release so it cannot call stop afterwards.
        instance = null;
        setSleepTimer(0);
        release();
        // release only resets the player; this frees it for good, and it cannot be used after this
        // point.
        mediaPlayer.release();
        super.onDestroy();
    }

    public synchronized void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public synchronized PlaylistManager getPlaylist() {
        return playlist;
    }

    public synchronized void setPlaylist(PlaylistManager playlist) {
        // Stops before the swap, so onStop reports the old playlist's index.
        stop();
        this.playlist = playlist;
    }

    public boolean selectPlaylist(Playlist media) {
        // Choosing the playlist already current returns false and leaves the music playing.
        if (media == playlist.getCurrentPlaylist()) {
            return false;
        }
        stop();
        return playlist.setCurrentPlaylist(media);
    }

    public void addItems(List<MediaItem> items) {
        playlist.addItems(items);
    }

    public void addPaths(List<String> paths) {
        playlist.addPaths(paths);
    }

    /**
     * Resumes a paused track, otherwise plays the current track (the first when there is none).
     */
    public boolean play() {
        // A paused track resumes and returns true. Otherwise a current index of -1 plays index 0,
        // and the result is playAt's, false when that index isn't valid.
        if (isPaused()) {
            resume();
            return true;
        }
        int index = playlist.getCurrentIndex();
        return playAt(index >= 0 ? index : 0);
    }

    public boolean start() {
        return play();
    }

    public synchronized boolean playAt(int index) {
        // An invalid index returns false without touching the state, the player or the listener.
        if (!playlist.isValidIndex(index)) {
            return false;
        }
        // Marked played and current before loading, so a failed load still leaves this index
        // current and marked played.
        playlist.setPlayed(index, true);
        playlist.setCurrent(index);
        Track track = playlist.getCurrentItem();
        try {
            // MediaPlayer accepts setDataSource only in its Idle state, which reset returns it to.
            // prepare then blocks the caller, with the service lock held, until the file is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(PathUtils.toLocalPath(track.path));
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Logger.e(TAG, "can't play " + track.path, e);
            state = STATE_IDLE;
            updateNotification();
            if (listener != null) {
                listener.onError(index);
            }
            return false;
        }
        state = STATE_PLAYING;
        // On success the listener hears onIndexChanged, then onPlay.
        if (listener != null) {
            listener.onIndexChanged(index);
            listener.onPlay(index);
        }
        updateNotification();
        return true;
    }

    /**
     * Makes the track at index the current one without playing it; a negative index starts the
     * queue afresh.
     */
    public synchronized boolean moveTo(int index) {
        // Returns false without stopping when the playlist isn't ready.
        if (!playlist.isReady()) {
            return false;
        }
        stop();
        // A negative index resets the queue and is then still passed to setCurrent. The listener
        // hears -1 for an empty queue and otherwise the index the playlist settled on, which may
        // differ from the argument.
        if (index < 0) {
            playlist.reset();
        }
        playlist.setCurrent(index);
        if (listener != null) {
            listener.onIndexChanged(playlist.size() == 0 ? -1 : playlist.getCurrentIndex());
        }
        return true;
    }

    public synchronized void pause() {
        // Only a playing track pauses; idle or paused calls do nothing.
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            state = STATE_PAUSED;
            if (listener != null) {
                listener.onPause(playlist.getCurrentIndex());
            }
            updateNotification();
        }
    }

    public synchronized void resume() {
        if (state == STATE_PAUSED) {
            mediaPlayer.start();
            state = STATE_PLAYING;
            if (listener != null) {
                listener.onPlay(playlist.getCurrentIndex());
            }
            updateNotification();
        }
    }

    public synchronized void stop() {
        if (state != STATE_IDLE) {
            // Once the state is idle, resume no longer applies, so the next play goes through
            // playAt, which resets and reloads the track.
            mediaPlayer.stop();
            state = STATE_IDLE;
            if (listener != null) {
                listener.onStop(playlist.getCurrentIndex());
            }
            updateNotification();
        }
    }

    /**
     * Stops and lets the MediaPlayer free the track's resources; the next play loads afresh.
     */
    public synchronized void release() {
        stop();
        // reset after stop returns the player to Idle and drops its data source.
        mediaPlayer.reset();
        hideNotification();
    }

    public synchronized void seekTo(int position) {
        // Seeking is skipped while idle because the player holds no prepared track then.
        if (state != STATE_IDLE) {
            mediaPlayer.seekTo(position);
        }
    }

    public synchronized long getPosition() {
        // Milliseconds into the track, 0 while idle.
        return state != STATE_IDLE ? mediaPlayer.getCurrentPosition() : 0;
    }

    public synchronized long getDuration() {
        return state != STATE_IDLE ? mediaPlayer.getDuration() : 0;
    }

    public synchronized boolean isActive() {
        return state != STATE_IDLE;
    }

    public synchronized boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public synchronized boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /**
     * A track is loaded (playing or paused).
     */
    public synchronized boolean isPrepared() {
        return state != STATE_IDLE;
    }

    /**
     * Tracks are prepared before play returns, so playback never waits for data.
     */
    public boolean isBuffering() {
        return false;
    }

    /**
     * In cast mode another device plays, so the music here pauses.
     */
    public void setCastMode(boolean cast) {
        castMode = cast;
        // Entering cast mode pauses the music; leaving it does not resume.
        if (cast) {
            pause();
        }
    }

    public Playlist getCurrentPlaylist() {
        return playlist.getCurrentPlaylist();
    }

    public String getPlaylistTitle() {
        Playlist current = playlist.getCurrentPlaylist();
        if (current == null) {
            return null;
        }
        // An explicit title wins. With no title and a resource id of -1 the result is null;
        // otherwise the string resource is returned.
        if (current.getTitle() != null || current.getTitleResId() == -1) {
            return current.getTitle();
        }
        return getString(current.getTitleResId());
    }

    public int getNextIndex() {
        return playlist.getNextIndex();
    }

    public int getPreviousIndex() {
        return playlist.getPreviousIndex();
    }

    public int getLastIndex() {
        return playlist.getLastIndex();
    }

    public int getCurrentIndex() {
        return playlist.getCurrentIndex();
    }

    public MediaItem getCurrentItem() {
        return playlist.getCurrentItem();
    }

    public Track getCurrentTrack() {
        return playlist.getCurrentItem();
    }

    /**
     * The track's title, its file name when it has none.
     */
    public String getTitle() {
        MediaItem item = playlist.getCurrentItem();
        if (item == null) {
            return null;
        }
        // A null or empty title falls back to the file name of the path.
        return item.title == null || item.title.length() == 0 ? PathUtils.getFileName(item.path) : item.title;
    }

    public String getArtist() {
        MediaItem item = playlist.getCurrentItem();
        if (item == null) {
            return null;
        }
        // Only a null artist is replaced; an empty one is returned as it is.
        return item.artist != null ? item.artist : getString(R.string.audio_player_artist_unknown);
    }

    public int getRepeatMode() {
        return playlist.getRepeatMode();
    }

    public void setRepeatMode(int mode) {
        playlist.setRepeatMode(mode);
    }

    public int getShuffleMode() {
        return playlist.getShuffleMode();
    }

    public void setShuffleMode(int mode) {
        playlist.setShuffleMode(mode);
    }

    public Bitmap getAlbumArt() {
        MediaItem item = playlist.getCurrentItem();
        return item == null ? null : item.loadAlbumArt(this);
    }

    public Bitmap getAlbumArtOrDefault() {
        Bitmap bitmap = getAlbumArt();
        // The default cover is decoded anew on each call that finds no art.
        return bitmap != null ? bitmap
                : BitmapFactory.decodeResource(getResources(), R.drawable.app_audio_album_default_icon);
    }

    /**
     * Stops the music after the given minutes; 0 turns the timer off.
     */
    public synchronized void setSleepTimer(int minutes) {
        // Any pending timer is cancelled first, so a second call restarts the countdown from now
        // instead of adding a second timer.
        if (sleepTimer != null) {
            handler.removeCallbacks(sleepTimer);
            sleepTimer = null;
        }
        sleepMinutes = minutes;
        if (minutes > 0) {
            sleepTimer = new SleepTimerRunnable(this);
            // Long arithmetic keeps large values from overflowing int, e.g. 45 minutes posts after
            // 45 × 60000 = 2,700,000 ms.
            handler.postDelayed(sleepTimer, minutes * 60000L);
        }
    }

    /**
     * The minutes the running sleep timer was set to, 0 when none runs.
     */
    public synchronized int getSleepTimer() {
        return sleepMinutes;
    }

    synchronized void onSleepTimerEnded() {
        // Cleared before stop, so getSleepTimer reads 0 once the music has stopped.
        sleepTimer = null;
        sleepMinutes = 0;
        stop();
    }

    synchronized void onTrackCompleted() {
        int index = playlist.getCurrentIndex();
        // Set idle directly instead of calling stop, since the player has already finished; the
        // listener hears onComplete, not onStop.
        state = STATE_IDLE;
        if (listener != null) {
            listener.onComplete(index);
        }
        int next = playlist.getNextIndex();
        // At the end of the queue (next < 0) or when the next track fails, the notification is
        // refreshed here for the idle state; a successful playAt refreshes it itself.
        if (next < 0 || !playAt(next)) {
            updateNotification();
        }
    }

    synchronized void onTrackError() {
        // The player is left as it is; the state goes idle, so the next play reloads through
        // playAt.
        state = STATE_IDLE;
        if (listener != null) {
            listener.onError(playlist.getCurrentIndex());
        }
        updateNotification();
    }

    public synchronized void showNotification() {
        notificationShown = true;
        updateNotification();
    }

    public synchronized void hideNotification() {
        notificationShown = false;
        // stopForeground(true) also removes the notification.
        stopForeground(true);
    }

    /**
     * While shown, the notification names the track and keeps the service in the foreground as
     * long as music plays.
     */
    private void updateNotification() {
        if (!notificationShown || castMode) {
            return;
        }
        // Idle drops the foreground state along with its notification.
        if (state == STATE_IDLE) {
            stopForeground(true);
            return;
        }
        Notification.Builder builder;
        // API 26 and later require a channel. Creating one that already exists is allowed, so this
        // runs on every update.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_music_player), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // SINGLE_TOP reuses the player activity when it is already on top instead of stacking a
        // new one.
        Intent open = new Intent(this, PopAudioPlayer.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A play icon while playing and a pause icon while paused; the notification is ongoing
        // only while playing.
        builder.setSmallIcon(state == STATE_PLAYING ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(getTitle())
                .setContentText(getArtist())
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(state == STATE_PLAYING);
        // Each update reposts under the same ID, replacing the previous notification.
        startForeground(NOTIFICATION_ID, builder.build());
    }
}
