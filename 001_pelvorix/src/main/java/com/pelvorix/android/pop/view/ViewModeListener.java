/*
 * Each menu item gets its own instance carrying the view mode to apply.
 */
package com.pelvorix.android.pop.view;

import android.view.MenuItem;

import com.pelvorix.android.view.BaseExplorerView;

/** Shows the current window in the picked view mode. */
class ViewModeListener implements MenuItem.OnMenuItemClickListener {
    final FileExplorerActivity activity;
    final int mode;

    ViewModeListener(FileExplorerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BaseExplorerView view = activity.getCurrentView();
        if (view != null) {
            view.setViewMode(mode);
        }
        // Returns true even with no current window, marking the click as handled.
        return true;
    }
}
