/*
 * Menu handler that shows the app info dialog on the host activity and reports the click as
 * handled by returning true.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.AppInfoDialog;

class ShowAppInfoListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    ShowAppInfoListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        AppInfoDialog.show(this.host.activity);
        return true;
    }
}
