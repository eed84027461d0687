/*
 * Slideshow callback that shows the player's settings when playback stops and hides them when
 * playback starts.
 */
package com.pelvorix.android.pop.app;

class PlaybackControlCallbacks implements SlideshowCallback {

	final PopAudioPlayer player;

	PlaybackControlCallbacks(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onPlaybackStopped() {
		player.showSettings();
	}

	@Override
	public void onPlaybackStarted() {
		player.hideSettings();
	}
}
