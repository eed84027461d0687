/*
 * Broadcast receiver whose guarded block restores local playback to savedIndex and savedPosition
 * when both are set and a controller exists. It then clears both values to -1, so the same restore
 * is not applied twice.
 */
package com.pelvorix.android.pop.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlayerReceiver extends BroadcastReceiver {

    final PopAudioPlayer player;

    PlayerReceiver(PopAudioPlayer player){this.player = player;}

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (!"Market".equalsIgnoreCase("Market")) {
                if(player.isLocalPlayback()){
                    if (player.savedIndex != -1 && player.savedPosition != -1) {
                        if (player.playback != null) {
                            player.restorePlayback(player.savedIndex, player.savedPosition);
                        }
                    }

                    player.savedIndex = -1;
                    player.savedPosition = -1;
                }
            }
        } catch (Exception e) {

        }
    }
}
