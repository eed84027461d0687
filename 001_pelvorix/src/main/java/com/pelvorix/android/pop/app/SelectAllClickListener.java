/*
 * Action-mode handler that selects every track through the player's adapter and consumes the
 * click.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

class SelectAllClickListener implements OnMenuItemClickListener {

	final ActionModeCallback owner;

	SelectAllClickListener(ActionModeCallback actionModeCallback) {
		this.owner = actionModeCallback;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		owner.player.trackAdapter.selectAll();
		return true;
	}

}
