/*
 * Menu listener that opens the activity's filter dialog through the hosting ToolsLauncher and
 * consumes the click.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

class FilterListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    FilterListener(ToolsLauncher host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        host.activity.showFilterDialog();
        return true;
    }
}
