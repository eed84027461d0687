/*
 * On playback completion, sets both the current and target state to 5 and hides the controller. It
 * then forwards to the client listener, passing the view's own mediaPlayer.
 */
package com.pelvorix.android.ui.view;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final ESVideoView videoView;

	VideoCompletionListener(ESVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		this.videoView.currentState = 5;
		this.videoView.targetState = 5;
		if (this.videoView.mediaController != null) {
			this.videoView.mediaController.hide();
		}
		if (this.videoView.onCompletionListener != null) {
			this.videoView.onCompletionListener.onCompletion(this.videoView.mediaPlayer);
		}
	}
}
