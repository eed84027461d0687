package com.pelvorix.android.pop.app.imageviewer;

import android.graphics.Bitmap;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

/**
 * Given each picture a BitmapLoader decoded (null when it couldn't), on the loader's thread.
 */
interface BitmapCallback {
    void onBitmapLoaded(ImageItem item, Bitmap bitmap);
}
