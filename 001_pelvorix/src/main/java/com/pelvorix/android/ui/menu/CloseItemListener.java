/*
 * Listener for the close entry built by ToolbarMenuItems; it makes the owner's activity leave
 * paste mode.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

class CloseItemListener implements MenuItem.OnMenuItemClickListener {
    final ToolbarMenuItems owner;

    CloseItemListener(ToolbarMenuItems owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.owner.activity.exitPasteMode();
        return true;
    }
}
