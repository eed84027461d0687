/*
 * Broadcast receiver whose guarded body acts only while the player is running and its service is
 * prepared and playing a local track. In that case it saves the position and track index into the
 * player, then pauses and releases the service. Any exception is swallowed.
 */
package com.pelvorix.android.pop.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.Track;

class MediaChangeReceiver extends BroadcastReceiver {

	final PopAudioPlayer player;

	MediaChangeReceiver(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onReceive(Context context, Intent intent) {


		try {
			if (!"Market".equalsIgnoreCase("Market")) {
				if (!player.isRunning()) {
					return;
				}
				// Without a prepared playback service there is no position or index to save.
				if ((player.playbackService == null) || !player.playbackService.isPrepared()) {
					return;
				}
				boolean b = false;

				if (player.playbackService.isPlaying()) {
					Playlist playlist = player.playbackService.getCurrentPlaylist();

					// The size check keeps get from going past the end when the current index is
					// stale.
					if ((playlist != null)
							&& (playlist.getItems().size() > player.playbackService.getCurrentIndex())) {
						Track t = (Track) playlist.getItems().get(player.playbackService.getCurrentIndex());
						if (null != t) {
							String url = t.path;

							if (null != url) {
								if (url.startsWith("/")
										|| url.startsWith("file:///")) {

									b = true;
								} else {
									b = false;
								}
							}

						}
					}
				}
				if (b) {
					// The position and index are saved before release, presumably so that playback
					// can later be resumed from them.
					player.savedPosition = (int) (player.playbackService.getPosition());

					player.savedIndex = player.playbackService.getCurrentIndex();
					player.playbackService.pause();

					player.playbackService.release();
				}
			}
		} catch (Exception e) {
		}
	}
}
