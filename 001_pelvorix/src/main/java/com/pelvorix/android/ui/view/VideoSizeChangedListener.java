/*
 * Reads the new size from the player rather than the callback arguments. A zero width or height
 * leaves the surface size unchanged. Exceptions are printed and ignored.
 */
package com.pelvorix.android.ui.view;

import android.media.MediaPlayer;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
	final ESVideoView videoView;

	VideoSizeChangedListener(ESVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		try {
			this.videoView.videoWidth = mp.getVideoWidth();
			this.videoView.videoHeight = mp.getVideoHeight();
			if (this.videoView.videoWidth != 0 && this.videoView.videoHeight != 0) {
				this.videoView.getHolder().setFixedSize(this.videoView.videoWidth, this.videoView.videoHeight);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
