/*
 * A long press turns on selection mode if needed, then toggles the row through its click listener,
 * consuming the event.
 */
package com.pelvorix.android.ui.view;

import android.view.View;

class PlaylistItemLongClickListener implements View.OnLongClickListener {
	final PlaylistAdapter adapter;

	PlaylistItemLongClickListener(PlaylistAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View v) {
		if (adapter.isSelectionMode()) {
			v.performClick();
		} else {
			adapter.setSelectionMode(true);
			v.performClick();
		}
		return true;
	}
}
