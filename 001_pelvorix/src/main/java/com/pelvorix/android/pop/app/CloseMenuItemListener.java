/*
 * Cast-menu item that disconnects from the cast device. A remote-only player then finishes the
 * activity; any other player stops casting and closes the cast menu.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

class CloseMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final PopVideoPlayer player;

    CloseMenuItemListener(PopVideoPlayer player) {
        this.player = player;
    }

    public boolean onMenuItemClick(MenuItem item) {
        player.castHelper.disconnect();
        if (player.remoteOnly)
            player.finish();
        else {
            player.stopCasting();
            player.castMenu.dismiss();
        }
        return true;
    }
}
