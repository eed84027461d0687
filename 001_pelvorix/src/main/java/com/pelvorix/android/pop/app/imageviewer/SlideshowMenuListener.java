/*
 * Menu item handler that starts casting and calls showImage(currentPosition, true) when the cast
 * manager is connected. Otherwise it shows the cast dialog, creating it first if needed. Either
 * way it then passes moreMenu to access$6800.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.MenuItem;

class SlideshowMenuListener implements MenuItem.OnMenuItemClickListener {
    final ViewImage21 viewer;

    SlideshowMenuListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {
        if (viewer.castManager.isConnected()) {
            viewer.startCasting();
            viewer.showImage(viewer.currentPosition, true);
        } else {
            if (viewer.castDialog == null) {
                viewer.createCastDialog();
            }
            viewer.castDialog.show();
        }
        ViewImage21.access$6800(viewer, viewer.moreMenu);
        return true;
    }
}
