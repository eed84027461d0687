/*
 * Carries a decoded bitmap (null after a failed decode) to setSlotBitmap on the viewer's handler.
 * There it fills only a slot still tagged with item.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.graphics.Bitmap;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

class SlotImageRunnable implements Runnable {
    final ViewImage21 viewer;
    final ImageItem item;
    final Bitmap bitmap;

    SlotImageRunnable(ViewImage21 viewer, ImageItem item, Bitmap bitmap) {
        this.viewer = viewer;
        this.item = item;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        viewer.setSlotBitmap(item, bitmap);
    }
}
