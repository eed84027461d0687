/*
 * Opens the properties of the file behind the single selected track.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.audio.Track;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileManager;

import java.util.List;

class TrackPropertiesListener implements MenuItem.OnMenuItemClickListener {
    final AudioMenuHelper helper;

    TrackPropertiesListener(AudioMenuHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List<Track> selected = helper.player.trackAdapter.getSelectedItems();
        // With no selection or more than one selected track nothing opens, but the click is still
        // consumed.
        if (selected.size() == 1) {
            // The track's path is normalized before it is looked up in FileManager.
            AudioMenuHelper.showProperties(helper.player,
                    FileManager.getInstance().getFileItem(PathUtils.normalizePath(selected.get(0).path)));
        }
        return true;
    }
}
