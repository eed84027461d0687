/*
 * Handles the add-window menu item. When fewer than 12 tabs are open, it shows a name dialog whose
 * callback opens the new window. Otherwise it shows a toast and opens nothing.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.WindowNameDialog;
import com.pelvorix.android.ui.view.ToastHelper;

class AddWindowListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    AddWindowListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        // A count of exactly 12 already counts as full, so this path never adds a thirteenth
        // window.
        if (this.host.activity.getTabManager().getCount() >= 12) {
            ToastHelper.showResText(this.host.activity, R.string.toast_max_window_count, 0);
            return false;
        }
        new WindowNameDialog(this.host.activity).setOnNameListener(new WindowNameCallback(this)).show();
        return false;
    }
}
