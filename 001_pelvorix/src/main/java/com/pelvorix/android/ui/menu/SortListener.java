package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.ui.dialog.SortTypeDialog;

/** Shows the sort choices for the windows. */
class SortListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    SortListener(ToolsLauncher host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        new SortTypeDialog(host.activity).show();
        return true;
    }
}
