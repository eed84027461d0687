/*
 * Connects the song detail loader to PlaylistAdapter. A result counts as valid while its row still
 * shows that song. Valid results are posted to the adapter's handler as SongInfoUpdateRunnable.
 * onLoaded reports whether one was posted.
 */
package com.pelvorix.android.ui.view;

import com.pelvorix.android.pop.app.playlist.SongInfoLoader;
import com.pelvorix.android.pop.app.playlist.SongLoadTask;

class PlaylistSongInfoLoader extends SongInfoLoader {
	final PlaylistAdapter adapter;

	PlaylistSongInfoLoader(PlaylistAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected boolean isValid(SongLoadTask item) {
		return item.song != null && adapter.matchesTag(item);
	}

	@Override
	protected boolean onLoaded(SongLoadTask item) {
		if (isValid(item)) {
			adapter.handler.post(new SongInfoUpdateRunnable(this, item));
			return true;
		}
		return false;
	}
}
