/*
 * Controls playback through the CastPlaybackManager singleton held in prefs and through a
 * PlaylistManager taken from it. Play, pause, seek and resume go to prefs, while queue, repeat and
 * shuffle calls go to the playlist. State comes from prefs.getPlayerState(), where 3 is treated as
 * paused and 0 or 1 as inactive. Loading a track hands prefs the item path, a stream URL built for
 * it through StreamServer, the file name, the MIME type worked out from that name, and the whole
 * playlist. Title, artist and art come from the playlist's current item, with fallbacks when
 * fields are missing.
 */
package com.pelvorix.android.pop.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.app.audio.MediaItem;
import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.server.StreamServer;
import com.pelvorix.android.ui.notification.ChromeCastPlayerNotificationHelper;
import com.pelvorix.android.util.MimeUtils;
import com.pelvorix.android.util.PathUtils;

import java.util.List;

public class LocalPlaybackController extends PlaybackController {

    /**
     * One shared manager for every instance; it also holds the player state that isActive,
     * isPaused and play read.
     */
    protected CastPlaybackManager prefs = CastPlaybackManager.getInstance();

    protected PlaybackListener listener = null;

    protected boolean castMode = false;

    /**
     * Taken from prefs once, when the instance is built; setPlaylist later replaces only this
     * field and does not update prefs.
     */
    protected PlaylistManager playlist = prefs
            .getPlaylist();

    public PlaylistManager getPlaylist() {
        return playlist;
    }

    /**
     * Returns null when there is no current playlist or it is empty; otherwise the current item
     * loads its own art with the application context.
     */
    public Bitmap getAlbumArt() {
        return getCurrentPlaylist() != null
                && playlist.size() != 0 ? playlist
                .getCurrentItem().loadAlbumArt(FexApplication.getInstance()) : null;
    }


    @Override
    public void seekTo(long l) {
        prefs.seekTo(l);
    }

    public void setPlaylist(PlaylistManager playlist) {
        this.playlist = playlist;
    }

    @Override
    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void addItems(List<MediaItem> paths) {
        playlist.addItems(paths);
    }

    /**
     * 设置是否是cast mode
     */
    @Override
    public void setCastMode(boolean cast) {
        castMode = cast;
        // Turning cast mode off hides the notification through ChromeCastPlayerNotificationHelper;
        // turning it on shows it.
        if (!castMode) {
            hideNotification();
        } else {
            showNotification();
        }
    }

    @Override
    public boolean play() {
        boolean result = true;
        String path = playlist.getCurrentItem().path;
        // In state 3 the manager resumes what is already loaded; in any other state the current
        // item is loaded again with a freshly built stream URL.
        if (prefs.getPlayerState() != 3) {
            prefs.load(path, PathUtils.buildStreamUrl(path,
                    StreamServer.getInstance(), true, true),
                    PathUtils.getFileName(path),
                    MimeUtils.getMimeType(PathUtils.getFileName(path)),
                    playlist);
        } else {
            prefs.play();
        }

        // Always true: a load or resume that goes wrong is not reported here.
        return result;
    }

    @Override
    public boolean playAt(int index) {
        boolean result = true;
        // An invalid index returns false and leaves the playlist untouched.
        if (!playlist.isValidIndex(index)) {
            result = false;
        } else {
            playlist.setPlayed(index, true);
            // The item must be made current before getCurrentItem reads its path below.
            playlist.setCurrent(index);

            String path = playlist.getCurrentItem().path;
            prefs.load(path, PathUtils.buildStreamUrl(
                    path, StreamServer.getInstance(), true, true), PathUtils.getFileName(path),
                    MimeUtils.getMimeType(PathUtils.getFileName(path)), playlist);
        }

        return result;
    }

    @Override
    public boolean selectPlaylist(Playlist media) {
        return playlist.setCurrentPlaylist(media);
    }

    @Override
    public void setRepeatMode(int mode) {
        playlist.setRepeatMode(mode);
    }

    @Override
    public void addPaths(List<String> paths) {
        playlist.addPaths(paths);
    }

    @Override
    public long getPosition() {
        return prefs.getPosition();
    }

    @Override
    public void setShuffleMode(int mode) {
        playlist.setShuffleMode(mode);
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public boolean moveTo(int index) {
        boolean result = true;
        // Returns false while the playlist is not ready; otherwise it only moves the current
        // position and neither loads nor plays anything.
        if (!playlist.isReady()) {
            result = false;
        } else {
            // A negative index resets the playlist before setCurrent receives it.
            if (index < 0) {
                playlist.reset();
            }

            playlist.setCurrent(index);
            // An empty playlist is reported to the listener as index -1.
            if (playlist.size() == 0) {
                if (listener != null) {
                    listener.onIndexChanged(-1);
                }
            }
        }

        return result;
    }

    @Override
    public boolean isActive() {
        // Any state except 0 and 1 counts as active, including the paused state 3.
        return prefs.getPlayerState() != 1
                && prefs.getPlayerState() != 0;
    }

    @Override
    public boolean isPaused() {
        return prefs.getPlayerState() == 3;
    }

    @Override
    public String getPlaylistTitle() {

        String title = null;
        try {
            // An explicit title wins; otherwise the title resource id is used, unless it is -1,
            // which leaves the title null.
            title = playlist.getCurrentPlaylist().getTitle();
            if (title == null) {
                int resId = playlist.getCurrentPlaylist().getTitleResId();
                if (resId != -1) {
                    title = FexApplication.getInstance().getString(resId);
                }
            }
        } catch (NullPointerException e) {
            title = null;
        }
        return title;
    }

    @Override
    public Playlist getCurrentPlaylist() {
        return playlist.getCurrentPlaylist();
    }

    @Override
    public int getNextIndex() {
        return playlist.getNextIndex();
    }

    @Override
    public int getPreviousIndex() {
        return playlist.getPreviousIndex();
    }

    @Override
    public int getLastIndex() {
        return playlist.getLastIndex();
    }

    @Override
    public int getCurrentIndex() {
        return playlist.getCurrentIndex();
    }

    @Override
    public long getDuration() {
        return prefs.getDuration();
    }

    @Override
    public void hideNotification() {
        ChromeCastPlayerNotificationHelper.getInstance().hideNotification();
    }

    @Override
    public void showNotification() {
        ChromeCastPlayerNotificationHelper.getInstance().showNotification();
    }

    @Override
    public void resume() {
        prefs.play();
    }

    @Override
    public void stop() {
    }

    @Override
    public MediaItem getCurrentItem() {
        return playlist.getCurrentItem();
    }

    @Override
    public String getTitle() {
        if (getCurrentPlaylist() == null
                || playlist.size() == 0) {
            return null;
        }
        MediaItem file = playlist.getCurrentItem();
        String path = file.title;
        // A null or empty title falls back to PathUtils.getFileName of the item's path.
        if (path == null || "".equals(path)) {
            return PathUtils.getFileName(file.path);
        } else {
            return path;
        }
    }

    @Override
    public String getArtist() {
        if (getCurrentPlaylist() == null
                || playlist.size() == 0) {
            return null;
        }
        MediaItem file = playlist.getCurrentItem();
        String artist = file.artist;

        // Only null is replaced by the audio_player_artist_unknown string; an empty artist is
        // returned unchanged.
        if (artist == null) {
            artist = FexApplication.getInstance().getString(
                    R.string.audio_player_artist_unknown);
        }

        return artist;
    }

    @Override
    public int getRepeatMode() {
        return playlist.getRepeatMode();
    }

    @Override
    public int getShuffleMode() {
        return playlist.getShuffleMode();
    }

    @Override
    public void pause() {
        prefs.pause();
    }

    @Override
    public boolean start() {
        // Starting and playing are the same call here, including its choice between resume and
        // reload.
        return play();
    }

    @Override
    public Bitmap getAlbumArtOrDefault() {
        Bitmap bitmap = getAlbumArt();
        // The default drawable is decoded again on every call that finds no art.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(FexApplication.getInstance()
                    .getResources(), R.drawable.app_audio_album_default_icon);
        }

        return bitmap;
    }

    @Override
    public void release() {
    }
}
