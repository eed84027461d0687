package com.pelvorix.android.pop.app;

/**
 * The video player's controller hide, posted with the controller's delay; the hide itself
 * (ControllerHideThread) runs on the UI thread.
 */
class ControllerHideTask implements Runnable {
    final PopVideoPlayer player;

    ControllerHideTask(PopVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.runOnUiThread(new ControllerHideThread(this));
    }
}
