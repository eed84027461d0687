package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

/**
 * Takes the selected tracks out of the playlist (the files stay).
 */
class RemoveTracksListener implements MenuItem.OnMenuItemClickListener {
    final AudioMenuHelper helper;

    RemoveTracksListener(AudioMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        helper.player.removeTracks(helper.player.trackAdapter.getSelectedItems());
        return true;
    }
}
