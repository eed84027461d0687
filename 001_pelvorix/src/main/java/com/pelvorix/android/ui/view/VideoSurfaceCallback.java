/*
 * Ties the video view to its surface. Creation stores the holder and opens the video. Each change
 * records the surface size and starts playback, after any pending seek, when target state is 3 and
 * the surface matches the video size. Destruction clears the holder, hides the controller,
 * releases the player, and stops and drops the seek thread.
 */
package com.pelvorix.android.ui.view;

import android.view.SurfaceHolder;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
	final ESVideoView videoView;

	VideoSurfaceCallback(ESVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		boolean isValidState;
		boolean hasValidSize;
		this.videoView.surfaceWidth = w;
		this.videoView.surfaceHeight = h;
		if (this.videoView.targetState == 3) {
			isValidState = true;
		} else {
			isValidState = false;
		}
		if (this.videoView.videoWidth == w && this.videoView.videoHeight == h) {
			hasValidSize = true;
		} else {
			hasValidSize = false;
		}
		if (this.videoView.mediaPlayer != null && isValidState && hasValidSize) {
			if (this.videoView.seekWhenPrepared != 0) {
				this.videoView.seekTo(this.videoView.seekWhenPrepared);
			}
			this.videoView.start();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.videoView.surfaceHolder = holder;
		this.videoView.openVideo();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		this.videoView.surfaceHolder = null;
		if (this.videoView.mediaController != null) {
			this.videoView.mediaController.hide();
		}
		this.videoView.release(true);
		if (this.videoView.seekThread != null) {
			this.videoView.seekThread.destroy();
		}
		this.videoView.seekThread = null;
	}
}
