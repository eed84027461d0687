/*
 * Clears the player's screenOn flag when its broadcast arrives; ScreenOnReceiver sets the flag
 * back.
 */
package com.pelvorix.android.pop.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenOffReceiver extends BroadcastReceiver {
	final PopVideoPlayer player;

	ScreenOffReceiver(PopVideoPlayer player) {
		this.player = player;
	}

	public void onReceive(Context context, Intent intent) {
		player.screenOn = false;
	}
}
