package com.pelvorix.android.pop.app.imageviewer;

import android.graphics.Bitmap;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

/**
 * Decodes pictures for the screen: upright, at most maxPixels pixels.
 */
class FullImageLoader extends BitmapLoader {
    final int maxPixels;

    FullImageLoader(String name, int maxPixels) {
        super(name);
        this.maxPixels = maxPixels;
    }

    @Override
    public Bitmap loadBitmap(ImageItem item) {
        return item.getBitmap(-1, maxPixels, true, true);
    }
}
