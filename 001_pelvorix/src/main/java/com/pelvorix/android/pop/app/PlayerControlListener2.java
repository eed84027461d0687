/*
 * Slideshow callback that passes cast connection changes to the player: connecting opens the cast
 * panel, and disconnecting stops casting.
 */
package com.pelvorix.android.pop.app;

class PlayerControlListener2 implements SlideshowCallback {
    final PopVideoPlayer player;

    PlayerControlListener2(PopVideoPlayer player) {
        this.player = player;
    }

    public void onConnected() {
        player.showCastPanel();
    }

    public void onDisconnected() {
        player.stopCasting();
    }
}
