/*
 * Shows the details dialog for the picture currently on screen, then closes the more menu through
 * access$6800. If there is no current picture, it does nothing. It always returns true, so the
 * click counts as handled.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

class DetailsMenuListener implements MenuItem.OnMenuItemClickListener {
    final ViewImage21 viewer;

    DetailsMenuListener(ViewImage21 viewer) {
        this.viewer = viewer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ImageItem item = viewer.getCurrentImage();
        if (item != null) {
            ImageActions.showDetails(viewer, item, viewer.handler);
            ViewImage21.access$6800(viewer, viewer.moreMenu);
        }
        return true;
    }
}
