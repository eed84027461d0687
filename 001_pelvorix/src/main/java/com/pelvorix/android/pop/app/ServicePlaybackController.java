/*
 * Forwards every PlaybackController call, as well as getAlbumArt, setPlaylist and getPlaylist, to
 * the bound AudioPlayerService, with one call each and no state of its own.
 * PlayerServiceConnection creates it when the service binds, and the player may install it as its
 * active controller. Results and side effects are those of the service.
 */
package com.pelvorix.android.pop.app;

import android.graphics.Bitmap;

import com.pelvorix.android.pop.app.audio.MediaItem;
import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.PlaylistManager;

import java.util.List;

public class ServicePlaybackController extends PlaybackController {

	/**
	 * Set once in the constructor and used by every method without a null check.
	 */
	private AudioPlayerService service;

	public ServicePlaybackController(AudioPlayerService service) {
		this.service = service;
	}

	public Bitmap getAlbumArt() {
		return service.getAlbumArt();
	}

	@Override
	public void seekTo(long l) {
		// Narrows the position to int; values beyond the int range wrap when cast.
		service.seekTo((int) l);
	}

	public void setPlaylist(PlaylistManager playlist) {
		// Passes the playlist on to the service rather than holding it here.
		service.setPlaylist(playlist);
	}

	@Override
	public void setListener(PlaybackListener listener) {
		// The service holds the listener; PlayerServiceConnection passes null to detach it.
		service.setListener(listener);
	}

	@Override
	public void addItems(List<MediaItem> paths) {
		service.addItems(paths);
	}

	@Override
	public void setCastMode(boolean cast) {
		service.setCastMode(cast);
	}

	@Override
	public boolean play() {
		return service.play();
	}

	@Override
	public boolean playAt(int index) {
		// The playAt and moveTo results come straight from the service, with no index check here.
		return service.playAt(index);
	}

	@Override
	public boolean selectPlaylist(Playlist media) {
		return service.selectPlaylist(media);
	}

	public PlaylistManager getPlaylist() {
		return service.getPlaylist();
	}

	@Override
	public void setRepeatMode(int mode) {
		service.setRepeatMode(mode);
	}

	@Override
	public void addPaths(List<String> paths) {
		service.addPaths(paths);
	}

	@Override
	public long getPosition() {
		return service.getPosition();
	}

	@Override
	public void setShuffleMode(int mode) {
		service.setShuffleMode(mode);
	}

	@Override
	public boolean isBuffering() {
		return service.isBuffering();
	}

	@Override
	public boolean moveTo(int index) {
		return service.moveTo(index);
	}

	@Override
	public boolean isActive() {
		return service.isActive();
	}

	@Override
	public boolean isPaused() {
		return service.isPaused();
	}

	@Override
	public String getPlaylistTitle() {
		return service.getPlaylistTitle();
	}

	@Override
	public Playlist getCurrentPlaylist() {
		return service.getCurrentPlaylist();
	}

	@Override
	public int getNextIndex() {
		return service.getNextIndex();
	}

	@Override
	public int getPreviousIndex() {
		return service.getPreviousIndex();
	}

	@Override
	public int getLastIndex() {
		return service.getLastIndex();
	}

	@Override
	public int getCurrentIndex() {
		return service.getCurrentIndex();
	}

	@Override
	public long getDuration() {
		return service.getDuration();
	}

	@Override
	public void hideNotification() {
		service.hideNotification();
	}

	@Override
	public void showNotification() {
		service.showNotification();
	}

	@Override
	public void resume() {
		service.resume();
	}

	@Override
	public void stop() {
		// Unlike LocalPlaybackController, whose stop and release do nothing, these calls reach the
		// service.
		service.stop();
	}

	@Override
	public MediaItem getCurrentItem() {
		return service.getCurrentItem();
	}

	@Override
	public String getTitle() {
		return service.getTitle();
	}

	@Override
	public String getArtist() {
		return service.getArtist();
	}

	@Override
	public int getRepeatMode() {
		return service.getRepeatMode();
	}

	@Override
	public int getShuffleMode() {
		return service.getShuffleMode();
	}

	@Override
	public void pause() {
		service.pause();
	}

	@Override
	public boolean start() {
		// start is forwarded as its own call, not mapped to play as LocalPlaybackController does.
		return service.start();
	}

	@Override
	public Bitmap getAlbumArtOrDefault() {
		return service.getAlbumArtOrDefault();
	}

	@Override
	public void release() {
		service.release();
	}
}
