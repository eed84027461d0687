/*
 * Starts DiskCleanerActivity from the controller's activity when its menu item is clicked.
 */
package com.pelvorix.android.ui.controller;

import android.content.Intent;
import android.view.MenuItem;

import com.pelvorix.android.pop.app.cleaner.DiskCleanerActivity;

/** The home page's floating button opens the cleaner. */
class CleanerButtonListener implements MenuItem.OnMenuItemClickListener {
    final ToolbarMenuController owner;

    CleanerButtonListener(ToolbarMenuController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        owner.activity.startActivity(new Intent(owner.activity, DiskCleanerActivity.class));
        // Returning true reports the click as consumed, so no other handling runs for it.
        return true;
    }
}
