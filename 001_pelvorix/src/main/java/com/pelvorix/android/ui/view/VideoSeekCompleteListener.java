/*
 * After a seek finishes, clears the seeking flag and notifies the seek listener. It resumes
 * playback if target state is 3 but the player is not playing.
 */
package com.pelvorix.android.ui.view;

import android.media.MediaPlayer;

class VideoSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
	final ESVideoView videoView;

	VideoSeekCompleteListener(ESVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		this.videoView.seeking = false;
		if (this.videoView.seekListener != null) {
			this.videoView.seekListener.onSeekComplete();
		}
		if (this.videoView.targetState == 3 && !this.videoView.isPlaying()) {
			this.videoView.start();
			if (this.videoView.mediaController != null) {
				this.videoView.mediaController.show();
			}
		}
	}
}
