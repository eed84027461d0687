/*
 * Menu listener that creates a new entry; the folder flag, fixed at construction, decides between
 * folder and file.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

/**
 * New folder (or new file) in the folder shown.
 */
class CreateItemListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;
    final boolean folder;

    CreateItemListener(ToolsLauncher host, boolean folder) {
        this.host = host;
        this.folder = folder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The path is read at click time, so the entry goes into whatever folder is shown at that
        // moment.
        host.activity.createNew(host.activity.getCurrentPath(), folder);
        return true;
    }
}
