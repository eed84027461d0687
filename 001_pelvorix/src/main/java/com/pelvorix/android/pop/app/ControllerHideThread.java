/*
 * Runs on its own thread and hides the media controller of the player held by its
 * ControllerHideTask owner.
 */
package com.pelvorix.android.pop.app;

class ControllerHideThread extends Thread {
    final ControllerHideTask owner;

    ControllerHideThread(ControllerHideTask owner) {
        this.owner = owner;
    }

    public void run() {
        owner.player.mediaController.hide();
    }
}
