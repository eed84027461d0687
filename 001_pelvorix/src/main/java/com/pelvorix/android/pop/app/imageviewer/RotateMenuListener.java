package com.pelvorix.android.pop.app.imageviewer;

import android.view.MenuItem;

/**
 * Menu item handler that restarts auto-hide and shows the controls, rotates the image view by 90
 * when one exists, and then passes moreMenu to access$6800.
 */
class RotateMenuListener implements MenuItem.OnMenuItemClickListener {
    final ViewImage21 viewer;

    RotateMenuListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {
        viewer.handler.removeCallbacks(viewer.autoHideRunnable);
        viewer.showControls();
        viewer.scheduleAutoHide();
        if (viewer.imageView != null) {
            viewer.imageView.rotate(90);
        }

        ViewImage21.access$6800(viewer, viewer.moreMenu);
        return true;
    }
}
