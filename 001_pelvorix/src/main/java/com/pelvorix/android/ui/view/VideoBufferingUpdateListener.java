/*
 * Stores the latest buffering percentage from the MediaPlayer into the video view.
 */
package com.pelvorix.android.ui.view;

import android.media.MediaPlayer;

class VideoBufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
	final ESVideoView videoView;

	VideoBufferingUpdateListener(ESVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		this.videoView.currentBufferPercentage = percent;
	}
}
