/*
 * Menu listener for the edit toolbar's More button; EditToolbar.showMore opens the enabled entries
 * from the fifth on.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

class EditMoreListener implements MenuItem.OnMenuItemClickListener {
    final EditToolbar toolbar;

    EditMoreListener(EditToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        toolbar.showMore();
        return true;
    }
}
