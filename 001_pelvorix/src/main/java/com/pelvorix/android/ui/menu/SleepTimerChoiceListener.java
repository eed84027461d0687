package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

import com.pelvorix.android.pop.app.PopAudioPlayer;

/**
 * Sets the player's sleep timer from a list dialog, where row which maps to minutes[which], so the
 * rows must follow the array's order.
 */
class SleepTimerChoiceListener implements DialogInterface.OnClickListener {
    final PopAudioPlayer player;
    final int[] minutes;

    SleepTimerChoiceListener(PopAudioPlayer player, int[] minutes) {
        this.player = player;
        this.minutes = minutes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        player.setSleepTimer(minutes[which]);
        dialog.dismiss();
    }
}
