/*
 * Menu handler that empties the shared CacheManager singleton and reports the click as handled by
 * returning true.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.core.CacheManager;

class ClearCacheListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    ClearCacheListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        CacheManager.getInstance().clear();
        return true;
    }
}
