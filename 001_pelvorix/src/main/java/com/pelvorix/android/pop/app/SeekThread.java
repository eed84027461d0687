/*
 * On its own thread, starts the track at index, seeks to offset, pauses, and then shows offset on
 * the progress bar, in that order.
 */
package com.pelvorix.android.pop.app;

class SeekThread extends Thread {

    final PlayerHandler outer;
    final int index;
    final int offset;

    SeekThread(PlayerHandler outer, int index, int offset){
        this.outer = outer;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void run() {
        try {
            outer.player.playback.playAt(index);
            outer.player.playback.seekTo((long) offset);
            outer.player.playback.pause();
            outer.player.progressController.setPosition(offset);
        } catch (Exception e) {
        }
    }
}
