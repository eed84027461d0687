/*
 * Action-mode handler that selects a range of tracks through the player's adapter and consumes the
 * click.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

class SelectIntervalClickListener implements OnMenuItemClickListener {

	final ActionModeCallback owner;

	SelectIntervalClickListener(ActionModeCallback actionModeCallback) {
		this.owner = actionModeCallback;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		owner.player.trackAdapter.selectRange();
		return true;
	}

}
