/*
 * Handles binding to AudioPlayerService. On connect, it wraps the service in a
 * ServicePlaybackController stored in player.servicePlayback and calls onServiceBound. If the
 * player is exiting and the string test that follows holds, that controller is detached, stopped
 * and released, and the player exits. Otherwise the controller receives the player's listener and,
 * for local playback, becomes the active controller and is initialised.
 */
package com.pelvorix.android.pop.app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class PlayerServiceConnection implements ServiceConnection {
    final PopAudioPlayer player;

    PlayerServiceConnection(PopAudioPlayer player){
        this.player = player;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder is cast to AudioPlayerBinder, so a binder of any other type throws
        // ClassCastException.
        AudioPlayerService service = ((AudioPlayerBinder) iBinder).getService();
        if (service != null) {
            player.servicePlayback = new ServicePlaybackController(service);

            player.onServiceBound();

            if (player.exiting
                    && ("Market".startsWith("Spreadtrum") || "Market".equalsIgnoreCase("Huawei"))) {
                player.servicePlayback.setListener((PlaybackListener) null);
                player.servicePlayback.hideNotification();
                player.servicePlayback.stop();
                player.servicePlayback.release();
                player.exitPlayer();
            } else {
                player.servicePlayback.setListener(player.playbackListener);
                player.pendingPlayback = null;
                if (player.isLocalPlayback()) {
                    player.playback = player.servicePlayback;
                    player.initPlayback();
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Only servicePlayback is cleared; player.playback keeps whatever it referenced.
        player.servicePlayback = null;
    }
}
