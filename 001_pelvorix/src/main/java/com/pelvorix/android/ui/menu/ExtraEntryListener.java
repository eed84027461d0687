package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.view.filter.ViewInfo;

/**
 * An entry of the extra edit panel: the popup closes and the selection entry runs.
 */
class ExtraEntryListener implements MenuItem.OnMenuItemClickListener {
    final ExtraEditToolbar toolbar;
    final ViewInfo entry;

    ExtraEntryListener(ExtraEditToolbar toolbar, ViewInfo entry) {
        this.toolbar = toolbar;
        this.entry = entry;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (toolbar.popup != null) {
            toolbar.popup.dismiss();
        }
        return entry.getClickListener().onMenuItemClick(entry);
    }
}
