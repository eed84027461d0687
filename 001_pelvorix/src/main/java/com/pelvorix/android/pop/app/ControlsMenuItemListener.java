/*
 * Cast-menu item that opens the cast control panel and then closes the cast menu; returning true
 * marks the click as consumed.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

class ControlsMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final PopVideoPlayer player;

    ControlsMenuItemListener(PopVideoPlayer player) {
        this.player = player;
    }

    public boolean onMenuItemClick(MenuItem item) {
        player.showCastPanel();
        player.castMenu.dismiss();
        return true;
    }
}
