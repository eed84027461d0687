/*
 * Carries one cropped thumbnail from onBitmapLoaded to the adapter's handler; run hands it to
 * showThumbnail to be cached and drawn.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.graphics.Bitmap;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

class ThumbnailBitmapRunnable implements Runnable {
    final ThumbnailAdapter adapter;
    final ImageItem item;
    final Bitmap bitmap;

    ThumbnailBitmapRunnable(ThumbnailAdapter adapter, ImageItem item, Bitmap bitmap) {
        this.adapter = adapter;
        this.item = item;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        adapter.showThumbnail(item, bitmap);
    }
}
