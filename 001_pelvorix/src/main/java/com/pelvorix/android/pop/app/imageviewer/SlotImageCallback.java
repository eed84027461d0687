/*
 * Receives the full-size loader's results and posts each one to the viewer's handler, made in
 * onCreate. setSlotBitmap therefore runs on that thread, whichever thread the loader calls from.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.graphics.Bitmap;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

class SlotImageCallback implements BitmapCallback {
    final ViewImage21 viewer;

    SlotImageCallback(ViewImage21 viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onBitmapLoaded(ImageItem item, Bitmap bitmap) {
        viewer.handler.post(new SlotImageRunnable(viewer, item, bitmap));
    }
}
