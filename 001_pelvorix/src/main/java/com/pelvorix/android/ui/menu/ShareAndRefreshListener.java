/*
 * Passes the selection to LocalFileSharingActivity.shareFiles with an extra true flag, then leaves
 * selection mode.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.LocalFileSharingActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

import java.util.List;

class ShareAndRefreshListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    ShareAndRefreshListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List items = owner.selectedItems;
        if (items.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else {
            LocalFileSharingActivity.shareFiles(owner.activity, items, true);
        }

        // Outside the if, so selection mode also ends when nothing was selected and only the toast
        // appeared.
        owner.activity.exitSelectionMode();
        return true;
    }
}
