/*
 * When the playlist finishes loading, posts a playlist refresh to the player's UI handler, to run
 * 500 ms later.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.pop.app.audio.PlaylistLoadListener;

class PlayerCallback implements PlaylistLoadListener {
    final PopAudioPlayer player;

    PlayerCallback(PopAudioPlayer player){this.player = player;}
    @Override
    public void onLoaded() {
        player.uiHandler.postDelayed(new DelayedUpdateRunnable(this), 500);

    }
}
