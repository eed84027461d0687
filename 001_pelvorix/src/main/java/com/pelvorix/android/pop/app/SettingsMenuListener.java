/*
 * Menu handler that shows the player's settings and consumes the click.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

class SettingsMenuListener implements MenuItem.OnMenuItemClickListener {

	final PopAudioPlayer player;

	SettingsMenuListener(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		player.showSettings();
		return true;
	}
}
