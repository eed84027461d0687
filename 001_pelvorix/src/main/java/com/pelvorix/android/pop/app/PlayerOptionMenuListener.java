/*
 * More-menu item that calls the player's handleOptionItem with true and then closes the more menu,
 * consuming the click.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

class PlayerOptionMenuListener implements MenuItem.OnMenuItemClickListener {
    final PopVideoPlayer player;

    PlayerOptionMenuListener(PopVideoPlayer player) {
        this.player = player;
    }

    public boolean onMenuItemClick(MenuItem item) {
        player.handleOptionItem(true);
        player.moreMenu.dismiss();
        return true;
    }
}
