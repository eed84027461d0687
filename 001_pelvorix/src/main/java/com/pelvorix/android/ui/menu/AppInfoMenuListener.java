/*
 * Menu action that leaves selection mode and opens the app info dialog for the first selected
 * item.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.ui.dialog.AppInfoDialog;
import com.pelvorix.fs.FileItem;

/**
 * Shows the app info of the one selected app or package file.
 */
class AppInfoMenuListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    AppInfoMenuListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Read before exitSelectionMode, so the item is in hand whatever that call does to the
        // selection.
        FileItem file = owner.selectedItems.get(0);
        owner.activity.exitSelectionMode();
        new AppInfoDialog(owner.activity, file).show();
        return true;
    }
}
