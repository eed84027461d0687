/*
 * BitmapLoader subclass whose loadBitmap delegates straight to ImageItem.getBitmap with the fixed
 * arguments 800, 0x300000, false and true, returning the result unchanged.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.graphics.Bitmap;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

class ThumbnailLoader extends BitmapLoader {
    final ViewImage21 viewer;

    ThumbnailLoader(ViewImage21 viewimage211, String s) {
        super(s);
        viewer = viewimage211;
    }

    @Override
    public Bitmap loadBitmap(ImageItem imageobject) {
        return imageobject.getBitmap(800, 0x300000, false, true);
    }
}
