/*
 * Runs on the adapter's handler thread to fill a row with loaded song details. It checks
 * matchesTag again because the row may have been re-bound to another track after posting. The
 * holder comes from the row's keyed tag. An empty title falls back to the file name.
 */
package com.pelvorix.android.ui.view;

import com.pelvorix.android.pop.app.playlist.SongLoadTask;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

class SongInfoUpdateRunnable implements Runnable {
	final PlaylistSongInfoLoader parent;
	final SongLoadTask item;

	SongInfoUpdateRunnable(PlaylistSongInfoLoader parent, SongLoadTask item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public void run() {
		if (parent.adapter.matchesTag(item)) {
			PlaylistViewHolder holder = (PlaylistViewHolder) item.view.getTag(R.layout.audio_playlist_item);
			String title = null;
			if (item.song.title == null || "".equals(item.song.title)) {
				title = PathUtils.getFileName(item.song.path);
			} else {
				title = item.song.title;
			}
			holder.titleView.setText(title);
			holder.descriptionView.setText(parent.adapter.buildSubtitle(item.song));
			holder.sizeView.setText(item.song.getSizeText());
		}
	}
}
