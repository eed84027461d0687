package com.pelvorix.android.pop.app;

import android.view.MenuItem;

/**
 * Simple delegate for handling the click event of the stop button in the menu
 */
class StopMenuItemListener implements MenuItem.OnMenuItemClickListener {

	final PopAudioPlayer player;

	StopMenuItemListener(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Stops playback. Returning false leaves the click unconsumed.
		player.stop();
		return false;
	}
}
