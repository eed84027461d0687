/*
 * Listener for the new entry built by ToolbarMenuItems; it asks the activity to create an item in
 * its current path.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

class NewItemListener implements MenuItem.OnMenuItemClickListener {
    final ToolbarMenuItems owner;

    NewItemListener(ToolbarMenuItems owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.owner.activity.createNew(this.owner.activity.getCurrentPath(), true);
        return true;
    }
}
