/*
 * Called once the player is prepared. It marks state 2, allows pause and seeking, notifies the
 * client and enables the controller. It records the video size and applies any pending seek.
 * Playback starts here when target state is 3 and the surface already matches the video size, or
 * when the size is unknown (zero). With a known size that does not yet match the surface,
 * VideoSurfaceCallback.surfaceChanged starts playback once the sizes agree.
 */
package com.pelvorix.android.ui.view;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
		final ESVideoView videoView;

	VideoPreparedListener(ESVideoView videoView) {
		this.videoView = videoView;
	}

		@Override
		public void onPrepared(MediaPlayer mp) {
		this.videoView.currentState = 2;
		this.videoView.canPause = this.videoView.canSeekBack = this.videoView.canSeekForward = true;
		if (this.videoView.onPreparedListener != null) {
			this.videoView.onPreparedListener.onPrepared(this.videoView.mediaPlayer);
		}
		if (this.videoView.mediaController != null) {
			this.videoView.mediaController.setEnabled(true);
		}
		this.videoView.videoWidth = mp.getVideoWidth();
		this.videoView.videoHeight = mp.getVideoHeight();
		int seekToPosition = this.videoView.seekWhenPrepared;
		if (seekToPosition != 0) {
			this.videoView.seekTo(seekToPosition);
		}
		if (this.videoView.videoWidth != 0 && this.videoView.videoHeight != 0) {
			this.videoView.getHolder().setFixedSize(this.videoView.videoWidth, this.videoView.videoHeight);
			if (this.videoView.surfaceWidth == this.videoView.videoWidth && this.videoView.surfaceHeight == this.videoView.videoHeight) {
				if (this.videoView.targetState == 3) {
					this.videoView.start();
					if (this.videoView.mediaController != null) {
						this.videoView.mediaController.show();
					}
				} else if (!this.videoView.isPlaying()) {
					// Without a pending seek and with position still at 0, the controller is not
					// shown. Otherwise show(0) keeps it on screen.
					if (seekToPosition == 0) {
						if (this.videoView.getCurrentPosition() <= 0) {
							return;
						}
					}
					if (this.videoView.mediaController != null) {
						this.videoView.mediaController.show(0);
					}
				}
			}
		} else if (this.videoView.targetState == 3) {
			this.videoView.start();
		}
	}
}
