/*
 * When posted, refreshes the playlist of the owning callback's player, after the delay that
 * PlayerCallback chooses.
 */
package com.pelvorix.android.pop.app;

class DelayedUpdateRunnable implements Runnable {
    final PlayerCallback owner;

    DelayedUpdateRunnable(PlayerCallback owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.player.refreshPlaylist();
    }
}
