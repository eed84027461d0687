/*
 * Tells the image viewer a picture was deleted, so it drops that picture from what it shows.
 */
package com.pelvorix.android.pop.app.imageviewer;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

class DeleteCallback {
    final ViewImage21 viewer;

    DeleteCallback(ViewImage21 viewer) {
        this.viewer = viewer;
    }

    void onDeleted(ImageItem item) {
        viewer.removeImage(item);
    }
}
