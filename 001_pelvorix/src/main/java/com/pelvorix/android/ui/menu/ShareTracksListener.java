package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.audio.Track;
import com.pelvorix.android.pop.utils.FileActionUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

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
        List<FileItem> files = new ArrayList<FileItem>();
        for (Track track : helper.player.trackAdapter.getSelectedItems()) {
            FileItem file = FileManager.getInstance().getFileItem(PathUtils.normalizePath(track.path));
            if (file != null) {
                files.add(file);
            }
        }
        FileActionUtils.sendFiles(helper.player, files);
        return true;
    }
}
