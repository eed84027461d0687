/*
 * Worker thread that applies seeks through the ESVideoView's performSeek. setPendingSeek
 * overwrites any request not yet taken, so only the latest one runs. destroy sets the released
 * flag and wakes the loop so it can exit.
 */
package com.pelvorix.android.ui.view;

class SeekThread extends Thread {
	private volatile boolean released = false;
	public int pendingSeek = -1;
	public int lastSeek = 0;
	private Object lock = new Object();
	private ESVideoView videoView = null;

	public SeekThread(ESVideoView videoView) {
		this.videoView = videoView;
	}

	public void setPendingSeek(int position) {
		synchronized (this.lock) {
			this.pendingSeek = position;
			this.lastSeek = this.pendingSeek;
			this.lock.notify();
		}
	}

	public void destroy() {
		this.released = true;
		synchronized (this.lock) {
			this.lock.notify();
		}
	}

	@Override
	public void run() {
		while (!this.released) {
			int seek = -1;
			if (this.pendingSeek < 0) {
				synchronized (this.lock) {
					try {
						// The check is repeated under the lock so a notify sent between the
						// unlocked check and wait is not lost.
						if (this.pendingSeek < 0 && !this.released) {
							this.lock.wait();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} else {
				synchronized (this.lock) {
					seek = this.pendingSeek;
					this.pendingSeek = -1;
				}
				// The seek runs outside the lock, so setPendingSeek does not block while it
				// executes.
				this.videoView.performSeek(seek);
			}
		}
	}
}
