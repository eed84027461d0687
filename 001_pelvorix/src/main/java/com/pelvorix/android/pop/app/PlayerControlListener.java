/*
 * Relays slideshow start and stop callbacks to the player's onSlideshowStart and
 * onSlideshowFinish.
 */
package com.pelvorix.android.pop.app;

class PlayerControlListener implements SlideshowCallback {
    final PopAudioPlayer player;

    PlayerControlListener(PopAudioPlayer player){
        this.player = player;
    }

    @Override
    public void onPlaybackStarted() {
        player.onSlideshowStart();
    }

    @Override
    public void onPlaybackStopped() {
        player.onSlideshowFinish();
    }
}
