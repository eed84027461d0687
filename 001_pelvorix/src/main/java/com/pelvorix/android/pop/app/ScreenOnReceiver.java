/*
 * Marks the screen as on. During local playback it also starts a video whose start was deferred
 * through pendingStart, clearing that flag so the video starts only once.
 */
package com.pelvorix.android.pop.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenOnReceiver extends BroadcastReceiver {
    final PopVideoPlayer player;

    ScreenOnReceiver(PopVideoPlayer player) {
        this.player = player;
    }

    public void onReceive(Context context, Intent intent) {
        if (player.isLocalPlayback()) {
            if (player.pendingStart) {
                player.startVideo();
                player.pendingStart = false;
            }
        }
        player.screenOn = true;
    }
}
