/*
 * Shows the properties of the current track's file. The path is normalized if needed, then looked
 * up through FileManager and passed to AudioMenuHelper.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

import com.pelvorix.android.ui.menu.AudioMenuHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

class TrackDetailsMenuListener implements MenuItem.OnMenuItemClickListener {

	final PopAudioPlayer player;

	TrackDetailsMenuListener(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		String selection = player.getCurrentTrack().path;
		if (!PathUtils.isNormalizedPath(selection)) {
			selection = PathUtils.normalizePath(selection);
		}
		FileItem fileInfo = FileManager.getInstance().getFileItem(selection);
		AudioMenuHelper.showProperties(player, fileInfo);
		return false;
	}
}
