/*
 * Body of a ThumbnailLoader's thread: it blocks in take until there is a request or a stop, makes
 * the thumbnail, and hands only successful ones to onThumbnailLoaded, marked cacheable. A null
 * from take ends the loop.
 */
package com.pelvorix.android.thumbnail;

import android.graphics.drawable.Drawable;

/**
 * The loader's thread: takes requests and makes their thumbnails until the loader stops.
 */
class LoaderRunnable implements Runnable {
    final ThumbnailLoader loader;

    LoaderRunnable(ThumbnailLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            ThumbnailRequest request;
            while ((request = loader.take()) != null) {
                Drawable drawable = DrawableUtil.makeThumbnail(request.imageView.getContext(), request.file);
                if (drawable != null) {
                    loader.onThumbnailLoaded(new ThumbnailResult(request.file, request.imageView, drawable, true));
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag as the thread exits.
            Thread.currentThread().interrupt();
        }
    }
}
