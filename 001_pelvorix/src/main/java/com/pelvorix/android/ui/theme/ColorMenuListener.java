package com.pelvorix.android.ui.theme;

import android.view.MenuItem;
import android.view.View;

/**
 * A menu item of the colour editor that does what its button listener does.
 */
class ColorMenuListener implements MenuItem.OnMenuItemClickListener {
    final View.OnClickListener action;

    ColorMenuListener(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        action.onClick(null);
        return true;
    }
}
