/*
 * One queued decode in a BitmapLoader: the picture to load and who gets the Bitmap.
 */
package com.pelvorix.android.pop.app.imageviewer;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

class BitmapRequest {
    final ImageItem item;
    final BitmapCallback callback;

    BitmapRequest(ImageItem item, BitmapCallback callback) {
        this.item = item;
        this.callback = callback;
    }
}
