/*
 * Compresses a single selected item by building a CompressTask from its absolute path, calling
 * execute on it and then leaving selection mode. An empty selection only shows a toast, and a
 * selection of two or more items is ignored.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.compress.CompressTask;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;

class CompressListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    CompressListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (owner.selectedItems.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else if (owner.selectedItems.size() == 1) {
            String absolutePath = ((FileItem) owner.selectedItems.get(0)).getAbsolutePath();
            (new CompressTask(owner.activity,
            false, absolutePath, null, null, null)).execute();
            // Selection mode ends only on the single-item path; the empty-selection toast leaves
            // it active.
            owner.activity.exitSelectionMode();
        }

        return true;
    }
}
