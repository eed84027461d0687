/*
 * Action-mode handler that runs the player's web search for the first selected track.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.audio.Track;

import java.util.List;

class WebSearchClickListener implements MenuItem.OnMenuItemClickListener {

	final ActionModeCallback owner;

	WebSearchClickListener(ActionModeCallback actionModeCallback) {
		this.owner = actionModeCallback;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		List<Track> selected = owner.player.trackAdapter
				.getSelectedItems();
		// A null or empty selection does nothing, but the click is still consumed.
		if (selected != null && selected.size() > 0) {
			owner.player
					.webSearch((Track) owner.player.trackAdapter
							.getSelectedItems().get(0));
		}
		return true;
	}
}
