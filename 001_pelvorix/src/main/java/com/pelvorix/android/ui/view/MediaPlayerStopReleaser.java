/*
 * Runnable that stops the given MediaPlayer and then releases it. The player cannot be used after
 * run.
 */
package com.pelvorix.android.ui.view;

import android.media.MediaPlayer;

class MediaPlayerStopReleaser implements Runnable {
	final ESVideoView videoView;
	final MediaPlayer player;

	MediaPlayerStopReleaser(ESVideoView videoView, MediaPlayer player) {
		this.videoView = videoView;
		this.player = player;
	}

	@Override
	public void run() {
		this.player.stop();
		this.player.release();
	}
}
