package com.pelvorix.android.pop.app.imageviewer;

import android.view.MenuItem;

/**
 * Menu item handler that calls reload on the viewer, then passes moreMenu to access$6800, and
 * returns true so the click counts as handled.
 */
class ReloadMenuListener implements MenuItem.OnMenuItemClickListener {
    final ViewImage21 viewer;

    ReloadMenuListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {
        viewer.reload();
        ViewImage21.access$6800(viewer, viewer.moreMenu);
        return true;
    }
}
