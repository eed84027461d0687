/*
 * Releases the player, finishes its activity and consumes the click.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

class ExitMenuListener implements MenuItem.OnMenuItemClickListener {

	final PopAudioPlayer player;

	ExitMenuListener(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		player.release();
		player.finish();
		return true;
	}
}
