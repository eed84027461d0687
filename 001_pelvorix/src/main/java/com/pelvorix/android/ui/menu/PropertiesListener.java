/*
 * Shows a PropertyDialog for one item, or a MultiPropertiesDialog for several, given the same list
 * object as owner.selectedItems plus the current path. Selection mode is never left here. An empty
 * selection only shows a toast.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.MultiPropertiesDialog;
import com.pelvorix.android.ui.dialog.PropertyDialog;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;

import java.util.List;

class PropertiesListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    PropertiesListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List items = owner.selectedItems;
        if (items.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else if (items.size() == 1) {
            (new PropertyDialog(owner.activity, (FileItem) items.get(0))).show();
        } else if (items.size() > 1) {
            (new MultiPropertiesDialog(owner.activity, items,
            owner.getCurrentPath())).show();
        }

        return true;
    }
}
