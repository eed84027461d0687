/*
 * Shows a dialog with three choices for using the current track as a sound; RingtoneChoiceListener
 * handles the pick.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.DialogBuilder;

class RingtoneMenuListener implements MenuItem.OnMenuItemClickListener {

	final PopAudioPlayer player;

	RingtoneMenuListener(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		String[] items = {player.getString(R.string.menu_set_ringtone),
				player.getString(R.string.menu_set_notification),
				player.getString(R.string.menu_set_alarm)};

		new DialogBuilder(player).setTitle(R.string.menu_set_ringtone)
				.setSingleChoiceItems(items, -1,
						new RingtoneChoiceListener(this)).setCancelable(false).show();
		return false;
	}
}
