/*
 * Handles the explorer toolbar's new button by calling the activity's createNew with its current
 * path and true, then consumes the click.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.view.FileExplorerActivity;

class NewMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final ExplorerToolbar toolbar;
    final FileExplorerActivity activity;

    NewMenuItemListener(ExplorerToolbar toolbar, FileExplorerActivity activity) {
        this.toolbar = toolbar;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.activity.createNew(this.activity.getCurrentPath(), true);
        return true;
    }
}
