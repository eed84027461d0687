/*
 * Runs on the UI thread, where ClipboardThumbnailLoader posts it, to place a loaded thumbnail into
 * its image view and, if the result is cacheable, store it in the drawable cache.
 */
package com.pelvorix.android.view;

import com.pelvorix.android.thumbnail.DrawableUtil;
import com.pelvorix.android.thumbnail.ThumbnailResult;

class ThumbnailUpdater implements Runnable {
    final ThumbnailResult result;
    final ClipboardThumbnailLoader loader;

    ThumbnailUpdater(ClipboardThumbnailLoader clipboardThumbnailLoader, ThumbnailResult thumbnailResult) {
        this.loader = clipboardThumbnailLoader;
        this.result = thumbnailResult;
    }

    @Override
    public void run() {
        this.result.imageView.setImageDrawable(this.result.drawable);
        if (this.result.cacheable) {
            // Cached with the flag true here, while the loader's own callback caches with false.
            DrawableUtil.putCache(DrawableUtil.getCacheKey(this.result.file), this.result.drawable, true);
        }
    }
}
