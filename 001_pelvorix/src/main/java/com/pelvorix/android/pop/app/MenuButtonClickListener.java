package com.pelvorix.android.pop.app;

import android.view.View;

/**
 * Opens the video player's menu: the cast menu while casting, the more menu otherwise.
 */
class MenuButtonClickListener implements View.OnClickListener {
    final PopVideoPlayer player;

    MenuButtonClickListener(PopVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (player.isLocalPlayback()) {
            player.moreMenu.show();
        } else {
            player.castMenu.show();
        }
    }
}
