/*
 * Opens the compression screen for one selected item by handing the absolute path of the first
 * entry in owner's selection list to AppRunner.launch with CompressionActivity. An empty selection
 * only shows a not-selected toast.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.compress.CompressionActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.AppRunner;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;

class CompressActivityListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    CompressActivityListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // If two or more items are selected, both branches are skipped, so nothing is launched,
        // and true is still returned.
        if (owner.selectedItems.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else if (owner.selectedItems.size() == 1) {
            AppRunner.launch(owner.activity, ((FileItem) owner.selectedItems.get(0)).getAbsolutePath(), CompressionActivity.class);
        }

        return true;
    }
}
