/*
 * On any broadcast it receives, calls releasePlayer and then finish on the player. Exceptions are
 * ignored, so a failure in releasePlayer also skips finish.
 */
package com.pelvorix.android.pop.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ExitReceiver extends BroadcastReceiver {
    final PopVideoPlayer player;

    ExitReceiver(PopVideoPlayer player) {
        this.player = player;
    }

    public void onReceive(Context context, Intent intent) {
        try {
            player.releasePlayer();
            player.finish();
        } catch (Exception e) {
        }
    }
}
