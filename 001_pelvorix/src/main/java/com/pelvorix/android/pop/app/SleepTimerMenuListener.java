/*
 * Menu handler that opens the sleep timer for the player and consumes the click.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

import com.pelvorix.android.ui.menu.AudioMenuHelper;

class SleepTimerMenuListener implements MenuItem.OnMenuItemClickListener {

	final PopAudioPlayer player;

	SleepTimerMenuListener(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		AudioMenuHelper.showSleepTimer(player);
		return true;
	}
}
