/*
 * On menu show, posts message 5 to the player's handler, which VideoPlayerHandler treats as a
 * request to show and refresh the cast controller.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.ui.menu.MenuShowListener;

class ControllerShowListener implements MenuShowListener {
    final PopVideoPlayer player;

    ControllerShowListener(PopVideoPlayer player) {
        this.player = player;
    }

    public void onMenuShown() {
        player.handler.obtainMessage(5).sendToTarget();
    }
}
