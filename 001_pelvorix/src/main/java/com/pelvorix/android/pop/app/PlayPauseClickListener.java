/*
 * Click handler that only toggles the player's cast device list, whatever view it is attached to.
 */
package com.pelvorix.android.pop.app;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final PopVideoPlayer player;

    PlayPauseClickListener(PopVideoPlayer player) {
        this.player = player;
    }

    public void onClick(View view) {
        player.toggleDeviceList();
    }
}
