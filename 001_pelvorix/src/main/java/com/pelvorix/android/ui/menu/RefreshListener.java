/*
 * Menu handler that asks the activity to refresh its current view and reports the click as
 * handled.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

class RefreshListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    RefreshListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        this.host.activity.refreshCurrentView();
        return true;
    }
}
