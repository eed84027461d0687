/*
 * Abstract playback API that the player drives without knowing the backend.
 * LocalPlaybackController routes calls through CastPlaybackManager, and ServicePlaybackController
 * forwards each call to AudioPlayerService. PopAudioPlayer keeps one of them in its playback
 * field, and its handler, threads and listeners call it.
 */
package com.pelvorix.android.pop.app;

import android.graphics.Bitmap;

import com.pelvorix.android.pop.app.audio.MediaItem;
import com.pelvorix.android.pop.app.audio.Playlist;

import java.util.List;

public abstract class PlaybackController {

	public abstract void seekTo(long l);

	public abstract void setListener(PlaybackListener listener);

	public abstract void addItems(List<MediaItem> files);

	public abstract void setCastMode(boolean cast);

	/**
	 * In LocalPlaybackController, playAt returns false for an invalid index and moveTo returns
	 * false while the playlist is not ready.
	 */
	public abstract boolean play();

	public abstract boolean playAt(int index);

	public abstract boolean selectPlaylist(Playlist media);

	public abstract void setRepeatMode(int mode);

	public abstract void addPaths(List<String> files);

	public abstract long getPosition();

	public abstract void setShuffleMode(int mode);

	public abstract boolean isBuffering();

	public abstract boolean moveTo(int index);

	public abstract boolean isActive();

	public abstract boolean isPaused();

	public abstract String getPlaylistTitle();

	public abstract Playlist getCurrentPlaylist();

	public abstract int getNextIndex();

	public abstract int getPreviousIndex();

	public abstract int getLastIndex();

	public abstract int getCurrentIndex();

	public abstract long getDuration();

	public abstract void hideNotification();

	public abstract void showNotification();

	public abstract void resume();

	public abstract void stop();

	public abstract MediaItem getCurrentItem();

	public abstract String getTitle();

	public abstract String getArtist();

	public abstract int getRepeatMode();

	public abstract int getShuffleMode();

	public abstract void pause();

	/**
	 * LocalPlaybackController implements start as play, while ServicePlaybackController forwards
	 * it to the service as a separate call.
	 */
	public abstract boolean start();

	public abstract Bitmap getAlbumArtOrDefault();

	public abstract void release();
}
