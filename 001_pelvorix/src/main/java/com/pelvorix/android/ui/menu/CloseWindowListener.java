package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

/** Closes the current window; the last one stays open. */
class CloseWindowListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    CloseWindowListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        host.activity.removeWindow(host.activity.getPageManager().getCurrentIndex());
        return true;
    }
}
