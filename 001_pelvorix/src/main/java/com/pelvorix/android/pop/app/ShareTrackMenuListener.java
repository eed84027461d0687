/*
 * Normalizes the current track's path if needed and shares that single file through ShareHelper.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

import com.pelvorix.android.pop.utils.ShareHelper;
import com.pelvorix.android.util.PathUtils;

class ShareTrackMenuListener implements MenuItem.OnMenuItemClickListener {

	final PopAudioPlayer player;

	ShareTrackMenuListener(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		String selection = player.getCurrentTrack().path;
		if (!PathUtils.isNormalizedPath(selection)) {
			selection = PathUtils.normalizePath(selection);
		}
		ShareHelper.shareFile(player, selection);
		return false;
	}
}
