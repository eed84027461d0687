package com.pelvorix.android.pop.app.imageviewer;

import android.net.Uri;
import android.view.MenuItem;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

/**
 * Menu item handler that passes the image at currentPosition, its URI and the viewer's handler to
 * ImageActions.share, then passes moreMenu to access$6800. Nothing happens when getImageAt returns
 * null, and true is returned in every case.
 */
class ShareMenuListener implements MenuItem.OnMenuItemClickListener {
    final ViewImage21 viewer;

    ShareMenuListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {
        ImageItem imageobject = viewer.imageList.getImageAt(viewer.currentPosition);

        if (imageobject != null) {
            Uri uri = imageobject.getUri();

            ImageActions.share(viewer, uri, imageobject, viewer.handler);
            ViewImage21.access$6800(viewer, viewer.moreMenu);
        }

        return true;
    }
}
