package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.AppContext;

/**
 * Shows the files whose names start with a dot, or hides them again.
 */
class HiddenFilesListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    HiddenFilesListener(ToolsLauncher host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        host.activity.setShowHiddenFiles(!AppContext.getInstance(host.activity).isShowHiddenFiles());
        return true;
    }
}
