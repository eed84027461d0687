/*
 * Collects the file paths of the player's selected tracks, in the order the adapter returns them,
 * and passes them to ShareHelper with the player as context.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.audio.Track;
import com.pelvorix.android.pop.utils.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the selected tracks' files to another app.
 */
class ShareTracksListener implements MenuItem.OnMenuItemClickListener {
    final AudioMenuHelper helper;

    ShareTracksListener(AudioMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List<String> paths = new ArrayList<String>();
        for (Track track : helper.player.trackAdapter.getSelectedItems()) {
            // Only each track's path is sent on; with no selection the list is empty.
            paths.add(track.path);
        }
        ShareHelper.shareFiles(helper.player, paths);
        return true;
    }
}
