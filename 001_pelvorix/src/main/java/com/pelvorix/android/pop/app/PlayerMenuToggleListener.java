/*
 * Cast-menu item that stops casting and returns to local playback. It restarts playback if the
 * video was playing before, and otherwise only prepares it.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

class PlayerMenuToggleListener implements MenuItem.OnMenuItemClickListener {
    final PopVideoPlayer player;

    PlayerMenuToggleListener(PopVideoPlayer player) {
        this.player = player;
    }

    public boolean onMenuItemClick(MenuItem item) {
        player.stopCasting();
        player.castMenu.dismiss();
        if (player.wasPlaying)
            player.startLocalPlayback();
        else
            player.prepareLocalPlayback();
        return true;
    }
}
