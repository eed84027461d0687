/*
 * Calls playAt on the player's current controller on a new thread, away from the handler; only for
 * message code 5 does it then refresh the track views.
 */
package com.pelvorix.android.pop.app;

class PlaybackActionThread extends Thread {

    final PlayerHandler outer;
    final int index;
    final int code;

    PlaybackActionThread(PlayerHandler outer, int index, int code){
        this.outer = outer;
        this.index = index;
        this.code = code;
    }

    @Override
    public void run() {
        outer.player.playback.playAt(index);

        if (code == 5) {
            outer.player.updateTrackViews();
        }
    }
}
