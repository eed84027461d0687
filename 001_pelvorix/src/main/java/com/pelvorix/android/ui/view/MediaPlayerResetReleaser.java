/*
 * Runnable that resets the given MediaPlayer and then releases it. The player cannot be used after
 * run.
 */
package com.pelvorix.android.ui.view;

import android.media.MediaPlayer;

class MediaPlayerResetReleaser implements Runnable {
	final ESVideoView videoView;
	final MediaPlayer player;

	MediaPlayerResetReleaser(ESVideoView videoView, MediaPlayer player) {
		this.videoView = videoView;
		this.player = player;
	}

	@Override
	public void run() {
		this.player.reset();
		this.player.release();
	}
}
