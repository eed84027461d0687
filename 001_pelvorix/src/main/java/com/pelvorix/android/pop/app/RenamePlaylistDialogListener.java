/*
 * Handles the name entered in the rename dialog. If a playlist with that name already exists, an
 * error toast is shown and the playlist keeps its name. Otherwise the playlist is renamed and the
 * player's title is updated to match.
 */
package com.pelvorix.android.pop.app;

import android.widget.Toast;

import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.InputDialogListener;
import com.pelvorix.android.ui.view.ToastHelper;

class RenamePlaylistDialogListener implements InputDialogListener {

		final RenamePlaylistMenuListener parent;
		final Playlist playlist;

		RenamePlaylistDialogListener(RenamePlaylistMenuListener parent,
									 Playlist playlist) {
			this.parent = parent;
			this.playlist = playlist;
		}

		@Override
		public boolean onInput(String name) {
			if (PlaylistManager.getInstance().exists(name)) {
				ToastHelper.showResText(parent.player, R.string.error_playlist_exists,
						Toast.LENGTH_SHORT);
			} else {
				playlist.rename(name);
				parent.player.updateTitle(name);
			}
			// Returns true in both branches, including after the duplicate-name error.
			return true;
		}
	}
