/*
 * Handles the name entered in the save dialog. A duplicate name shows an error toast. Otherwise
 * the playlists are reloaded and the player is refreshed.
 */
package com.pelvorix.android.pop.app;

import android.widget.Toast;

import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.InputDialogListener;
import com.pelvorix.android.ui.view.ToastHelper;

class SavePlaylistDialogListener implements InputDialogListener {

		final SavePlaylistMenuListener parent;

		SavePlaylistDialogListener(SavePlaylistMenuListener parent) {
			this.parent = parent;
		}

		@Override
		public boolean onInput(String name) {
			if (PlaylistManager.getInstance().exists(name)) {
				ToastHelper.showResText(parent.player, R.string.error_playlist_exists,
						Toast.LENGTH_SHORT);
			} else {
				Playlist plist = parent.player.getPlaylist();
				// Only an unsaved playlist is named and written. An already saved playlist keeps
				// its name, but the steps below still run.
				if (plist.isUnsaved()) {
					plist.setName(name);
					plist.save();
				}
				// After the reload, the playlist is marked unmodified, the playlist display is
				// refreshed and the options menu is rebuilt.
				PlaylistManager.getInstance().reload();
				parent.player.setPlaylistModified(false);
				parent.player.refreshPlaylists();
				parent.player.supportInvalidateOptionsMenu();
			}
			return true;
		}
	}
