package com.pelvorix.android.ui.view;

import android.os.Handler;
import android.os.Message;

/**
 * Drives the scan animation by reposting a copy of the same message each frame until the duration
 * elapses.
 */
class ScanProgressHandler extends Handler {

	final ScanProgressView view;

	ScanProgressHandler(ScanProgressView view) {

		this.view = view;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			final long usedTime = System.currentTimeMillis() - view.startTime;
			if (usedTime < view.duration) {
				// The angle is the elapsed fraction of duration times 360. For example, 500 ms of
				// 2000 ms gives 90, and -90 in reverse.
				view.rotation = (int) ((float) usedTime / (float) view.duration * 360);
				view.reverseRotation = (int) ((float) usedTime / (float) view.duration * -360);
				view.invalidate();

				// Message.obtain copies msg, because the original is recycled once handleMessage
				// returns. The copy waits a frame, so the loop does not spin the main thread.
				sendMessageDelayed(Message.obtain(msg), 16);
			} else {
				view.onRotationEnd();
			}
			break;
		case 2:
			final long useTime = System.currentTimeMillis() - view.startTime;
			if (useTime < view.duration) {
				// The loop is bounded by duration, but alpha is scaled by fadeDuration. For
				// example, 500 ms of a 1000 ms fade gives 127.
				view.alpha = (int) ((float) useTime / (float) view.fadeDuration * 255);
				view.invalidate();
				sendMessageDelayed(Message.obtain(msg), 16);
			}
			break;
		}
	}
}
