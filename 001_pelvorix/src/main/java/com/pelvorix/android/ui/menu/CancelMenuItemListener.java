/*
 * Handles the toolbar's cancel button by clearing the activity's paste flag, setting its mode
 * string to normal and asking it to update its mode.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.view.FileExplorerActivity;

class CancelMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final ExplorerToolbar toolbar;
    final FileExplorerActivity activity;

    CancelMenuItemListener(ExplorerToolbar toolbar, FileExplorerActivity activity) {
        this.toolbar = toolbar;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.activity.pasteMode = false;
        this.activity.currentMode = "normal_mode";
        this.activity.updateMode();
        return true;
    }
}
