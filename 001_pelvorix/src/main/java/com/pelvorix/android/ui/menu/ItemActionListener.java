/*
 * Renames the selection. A single item goes to FileRenamer.rename with its absolute path, its name
 * and the item itself. Several items open a BatchRenameDialog rooted at the parent folder of the
 * first item. Selection mode ends after either case, while an empty selection only shows a toast.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.BatchRenameDialog;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.util.ArrayList;
import java.util.List;

class ItemActionListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    ItemActionListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List items = owner.selectedItems;
        if (items.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else if (items.size() == 1) {
            FileItem file = (FileItem) items.get(0);
            FileRenamer.rename(owner.activity, file.getAbsolutePath(), file.getName(), file);
            owner.activity.exitSelectionMode();
        } else {
            // several items share one batch rename
            List<FileItem> files = new ArrayList<FileItem>(items);
            // The parent path comes from files.get(0) alone, whatever folders the other selected
            // items are in.
            new BatchRenameDialog(owner.activity, files, PathUtils.getParentPath(files.get(0).getAbsolutePath())).show();
            owner.activity.exitSelectionMode();
        }

        return true;
    }
}
