/*
 * UI-thread step posted by TrackRefreshTask that refreshes the player's track info.
 */
package com.pelvorix.android.pop.app;

class RefreshUiTask implements Runnable {

	final TrackRefreshTask parent;

	RefreshUiTask(TrackRefreshTask task) {
		parent = task;
	}

	@Override
	public void run() {
		parent.player.refreshTrackInfo();
	}
}
