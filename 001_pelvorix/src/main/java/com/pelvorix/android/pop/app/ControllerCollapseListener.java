/*
 * When the menu opens, swaps the menu button's icon to the collapse image and shows the player's
 * controller, so both match the open menu.
 */
package com.pelvorix.android.pop.app;

import android.widget.ImageView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.menu.MenuShowListener;

class ControllerCollapseListener implements MenuShowListener {
    final PopVideoPlayer player;

    ControllerCollapseListener(PopVideoPlayer player) {
        this.player = player;
    }

    public void onMenuShown() {
        ((ImageView) player.menuButton.findViewById(R.id.icon)).setImageResource(R.drawable.toolbar_menu_collapse);
        player.showController();
    }
}
