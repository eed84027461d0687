/*
 * Bookmarks the single selected item. Its path is passed to AppContext.addBookmark with a display
 * name that PathUtils derives from the same path, and then selection mode ends. An empty selection
 * shows a toast, and a selection of two or more items is ignored.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.util.List;

class OpenItemListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    OpenItemListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List items = owner.selectedItems;
        if (items.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else if (items.size() == 1) {
            FileItem file = (FileItem) items.get(0);
            // The bookmark uses getPath, whereas most handlers here pass getAbsolutePath.
            AppContext.getInstance(owner.activity).addBookmark(file.getPath(), PathUtils.getDisplayName(file.getPath()));
            owner.activity.exitSelectionMode();
        }

        return true;
    }
}
