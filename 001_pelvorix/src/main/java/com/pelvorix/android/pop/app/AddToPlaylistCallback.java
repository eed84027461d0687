/*
 * When file processing reports that it has loaded the files, releases the player and replays its
 * current track. The selections list is not read.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.pop.app.audio.Track;
import com.pelvorix.android.pop.utils.ResultCallback;
import com.pelvorix.fs.FileItem;

import java.util.List;

class AddToPlaylistCallback implements ResultCallback {

	final AddToPlaylistClickListener owner;

	AddToPlaylistCallback(AddToPlaylistClickListener listener) {
		owner = listener;
	}

	@Override
	public void onFilesLoaded(List<FileItem> selections) {
		owner.player.release();
		Track file = owner.player.getCurrentTrack();
		owner.player.playTrack(file);
	}
}
