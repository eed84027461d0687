/*
 * Shares the whole selection through the two-argument LocalFileSharingActivity.shareFiles. An
 * empty selection only shows a toast.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.LocalFileSharingActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

import java.util.List;

class ShareListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    ShareListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List items = owner.selectedItems;
        if (items.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else {
            // Selection mode stays active afterwards, unlike ShareAndRefreshListener, which passes
            // true and exits it.
            LocalFileSharingActivity.shareFiles(owner.activity, items);
        }

        return true;
    }
}
