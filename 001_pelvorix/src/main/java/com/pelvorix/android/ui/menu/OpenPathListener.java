/*
 * Opens the first selected item's absolute path through AppRunner.openWithChooser and then leaves
 * selection mode. An empty selection only shows a toast.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.AppRunner;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;

class OpenPathListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    OpenPathListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (owner.selectedItems.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else {
            // With several items selected, only index 0 is opened, and selection mode still ends.
            AppRunner.openWithChooser(owner.activity, ((FileItem) owner.selectedItems.get(0)).getAbsolutePath());
            owner.activity.exitSelectionMode();
        }

        return true;
    }
}
