/*
 * Turns the choice made in the ringtone dialog into a RingtoneManager type and applies the current
 * track's path as that sound. The dialog is then closed.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;
import android.media.RingtoneManager;

import com.pelvorix.android.pop.app.audio.Track;
import com.pelvorix.android.ui.menu.AudioMenuHelper;

class RingtoneChoiceListener implements DialogInterface.OnClickListener {

	final RingtoneMenuListener owner;

	RingtoneChoiceListener(RingtoneMenuListener listener) {
		owner = listener;
	}

	@Override
	public void onClick(
			DialogInterface dialog, int which) {
		Track track = owner.player.getCurrentTrack();
		int type;
		// Indices follow the item order in RingtoneMenuListener: 0 is ringtone, 1 is notification,
		// and 2 or any other value is alarm.
		switch (which) {
		case 0:
			type = RingtoneManager.TYPE_RINGTONE;
			break;
		case 1:
			type = RingtoneManager.TYPE_NOTIFICATION;
			break;

		case 2:
		default:
			type = RingtoneManager.TYPE_ALARM;
			break;
		}
		AudioMenuHelper.setAsRingtone(owner.player, track.path, type);
		dialog.dismiss();
	}
}
