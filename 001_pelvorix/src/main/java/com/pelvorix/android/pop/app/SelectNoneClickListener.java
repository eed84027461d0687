/*
 * Action-mode handler that clears the track selection in the player's adapter and consumes the
 * click.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

class SelectNoneClickListener implements OnMenuItemClickListener {

	final ActionModeCallback owner;

	SelectNoneClickListener(ActionModeCallback actionModeCallback) {
		this.owner = actionModeCallback;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		owner.player.trackAdapter.clearSelection();
		return true;
	}

}
