/*
 * Opens an input dialog, starting with empty text, that asks for a name to save the current
 * playlist under; SavePlaylistDialogListener handles the input.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.InputDialog;

class SavePlaylistMenuListener implements MenuItem.OnMenuItemClickListener {

		final PopAudioPlayer player;

		SavePlaylistMenuListener(PopAudioPlayer player) {
			this.player = player;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			final InputDialog dlg = new InputDialog(player, player.getString(R.string.audio_save_list), "");
			dlg.setInputListener(new SavePlaylistDialogListener(this));
			dlg.show();
			return false;
		}
	}
