/*
 * Click handler tied to one window index: a tap on its menu item makes the owning controller's
 * activity switch to that window.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

/** Shows the picked window. */
class WindowPickListener implements MenuItem.OnMenuItemClickListener {
    final ToolbarMenuController owner;
    final int index;

    WindowPickListener(ToolbarMenuController owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        owner.activity.switchToWindow(index);
        // Returning true marks the click as handled.
        return true;
    }
}
