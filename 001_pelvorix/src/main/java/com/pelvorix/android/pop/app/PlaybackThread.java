/*
 * Calls moveTo on the player's controller on a new thread; PlayerHandler starts it for message 8
 * when the flag is not set.
 */
package com.pelvorix.android.pop.app;

class PlaybackThread extends Thread {

    final PlayerHandler outer;
    final int index;

    PlaybackThread(PlayerHandler outer, int index){
        this.outer = outer;
        this.index = index;
    }
    @Override
    public void run() {
        outer.player.playback.moveTo(index);
    }
}
