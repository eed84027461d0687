/*
 * Switches the activity's current explorer window into selection mode when the Select toolbar item
 * is tapped.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.view.BaseExplorerView;

/**
 * Select: the current window goes into selection mode.
 */
class SelectButtonListener implements MenuItem.OnMenuItemClickListener {
    final ExplorerToolbar toolbar;

    SelectButtonListener(ExplorerToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BaseExplorerView view = toolbar.activity.getCurrentView();
        // There may be no current window, and in that case the tap does nothing but is still
        // consumed.
        if (view != null) {
            view.setSelectMode(true);
        }
        return true;
    }
}
