/*
 * Opens an input dialog, starting with empty text, to rename the player's current playlist.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.InputDialog;

class RenamePlaylistMenuListener implements MenuItem.OnMenuItemClickListener {

	final PopAudioPlayer player;

	RenamePlaylistMenuListener(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		final Playlist playlist = player.getPlaylist();
		// Without a current playlist no dialog is shown.
		if (playlist != null) {
			final InputDialog dlg = new InputDialog(player, player.getString(R.string.audio_rename_list),
					"");
			dlg.setInputListener(new RenamePlaylistDialogListener(this, playlist));
			dlg.show();
		}
		return false;
	}
}
