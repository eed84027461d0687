package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

/**
 * Windows: the list of what can be done with the windows.
 */
class WindowsButtonListener implements MenuItem.OnMenuItemClickListener {
    final ExplorerToolbar toolbar;

    WindowsButtonListener(ExplorerToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ToolsLauncher.show(toolbar.activity);
        return true;
    }
}
