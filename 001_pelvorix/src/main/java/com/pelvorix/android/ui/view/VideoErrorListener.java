/*
 * Logs both error codes, sets both states to -1 and hides the controller. It returns the client
 * listener's answer, or false if there is none. A false return makes MediaPlayer go on to call its
 * completion listener.
 */
package com.pelvorix.android.ui.view;

import android.media.MediaPlayer;

import com.pelvorix.android.util.Logger;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final ESVideoView videoView;

	VideoErrorListener(ESVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
		Logger.e(this.videoView.TAG, "Error: " + framework_err + "," + impl_err);
		this.videoView.currentState = -1;
		this.videoView.targetState = -1;
		if (this.videoView.mediaController != null) {
			this.videoView.mediaController.hide();
		}
		if (this.videoView.onErrorListener != null && this.videoView.onErrorListener.onError(this.videoView.mediaPlayer, framework_err, impl_err)) {
			return true;
		}
		return false;
	}
}
