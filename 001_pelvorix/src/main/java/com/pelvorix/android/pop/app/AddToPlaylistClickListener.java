/*
 * Passes the current track's file to FileActionUtils.processFiles with an AddToPlaylistCallback,
 * which restarts playback when processing finishes.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

import com.pelvorix.android.pop.utils.FileActionUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

import java.util.ArrayList;
import java.util.List;

class AddToPlaylistClickListener implements MenuItem.OnMenuItemClickListener {

	final PopAudioPlayer player;

	AddToPlaylistClickListener(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		String path = player.getCurrentTrack().path;
		AddToPlaylistCallback callback;
		List<FileItem> paths = new ArrayList<FileItem>();
		final FileManager fs = FileManager.getInstance();
		// Both branches build the same single-item list and callback; the only difference is that
		// a path not yet normalized is normalized first.
		if (PathUtils.isNormalizedPath(path)) {
			paths.add((fs.getFileItem(path)));
			callback = new AddToPlaylistCallback(this);
			FileActionUtils.processFiles(player, paths, null, callback);
		} else {
			path = PathUtils.normalizePath(path);
			paths.add((fs.getFileItem(path)));
			callback = new AddToPlaylistCallback(this);
			FileActionUtils.processFiles(player, paths, null, callback);
		}
		// Returns false, so the click is not reported as consumed.
		return false;
	}
}
