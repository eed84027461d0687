/*
 * More-menu item that reloads the intent's URI and plays from position 0. It acts only while the
 * player is prepared, and clears prepared until loading completes again.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

class ReplayMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final PopVideoPlayer player;

    ReplayMenuItemListener(PopVideoPlayer player) {
        this.player = player;
    }

    public boolean onMenuItemClick(MenuItem item) {
        if (player.prepared) {
            player.prepared = false;
            player.videoView.setVideoURI(player.getIntent().getData());
            player.startVideo();
            player.videoView.seekTo(0);
        }
        player.moreMenu.dismiss();
        return true;
    }
}
