/*
 * Menu item handler for deleting the current image. It removes the pending autoHideRunnable from
 * the handler, shows the controls and schedules auto-hide again. It then hands the image at
 * currentPosition and the viewer's deleteCallback to ImageActions.confirmDelete.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

class FileOperationMenuListener implements MenuItem.OnMenuItemClickListener {
    final ViewImage21 viewer;

    FileOperationMenuListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {
        viewer.handler.removeCallbacks(viewer.autoHideRunnable);
        viewer.showControls();
        viewer.scheduleAutoHide();
        ImageItem imageobject = viewer.imageList.getImageAt(viewer.currentPosition);

        // With no image at currentPosition, no confirmation opens and moreMenu is left as is,
        // though the timer was already restarted.
        if (imageobject != null) {
            ImageActions.confirmDelete(viewer, viewer.deleteCallback, imageobject);
            ViewImage21.access$6800(viewer, viewer.moreMenu);
        }

        return true;
    }
}
