/*
 * Menu item handler that stops the viewer's cast session, passes castControlsMenu to access$6800
 * and returns true to mark the click as consumed.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.MenuItem;

class ControlsMenuListener implements MenuItem.OnMenuItemClickListener {
    final ViewImage21 viewer;

    ControlsMenuListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {
        viewer.stopCastSession();
        ViewImage21.access$6800(viewer, viewer.castControlsMenu);
        return true;
    }
}
