/*
 * More-menu item that opens the cast control panel and then closes the more menu, consuming the
 * click.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

class PauseMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final PopVideoPlayer player;

    PauseMenuItemListener(PopVideoPlayer player) {
        this.player = player;
    }

    public boolean onMenuItemClick(MenuItem item) {
        player.showCastPanel();
        player.moreMenu.dismiss();
        return true;
    }
}
