/*
 * Shares the current track's file by turning it into a one-item FileItem list and passing its file
 * paths to ShareHelper.shareFiles.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

import com.pelvorix.android.pop.utils.ShareHelper;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

import java.util.ArrayList;
import java.util.List;

class SendTrackListMenuListener implements MenuItem.OnMenuItemClickListener {

	final PopAudioPlayer player;

	SendTrackListMenuListener(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		String selection = player.getCurrentTrack().path;
		// A path not yet normalized is normalized before the FileManager lookup.
		if (!PathUtils.isNormalizedPath(selection)) {
			selection = PathUtils.normalizePath(selection);
		}

		List<FileItem> items = new ArrayList<FileItem>();
		items.add(FileManager.getInstance().getFileItem(selection));
		ShareHelper.shareFiles(player, DeviceUtil.getFilePaths(items));
		return false;
	}
}
