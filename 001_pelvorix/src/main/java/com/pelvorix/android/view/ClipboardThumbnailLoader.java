/*
 * Loads thumbnails for the items of one clipboard group and posts each result to the UI thread. It
 * counts results and stops itself once the count reaches the adapter's item count.
 */
package com.pelvorix.android.view;

import com.pelvorix.android.thumbnail.DrawableUtil;
import com.pelvorix.android.thumbnail.ThumbnailLoader;
import com.pelvorix.android.thumbnail.ThumbnailResult;

class ClipboardThumbnailLoader extends ThumbnailLoader {
    int loadedCount = 0;
    final ClipboardGroupView clipboardGroup;

    ClipboardThumbnailLoader(ClipboardGroupView clipboardGroupView, String str) {
        super(str);
        this.clipboardGroup = clipboardGroupView;
    }

    @Override
    protected boolean isLoadable(ThumbnailResult result) {
        return true;
    }

    @Override
    public boolean onThumbnailLoaded(ThumbnailResult result) {
        if (isLoadable(result)) {
            // isLoadable accepts every result, so each one counts; a group of 3 items stops after
            // the third result.
            this.loadedCount++;
            this.clipboardGroup.activity.runOnUiThread(new ThumbnailUpdater(this, result));
        }
        if (result.cacheable) {
            // Results marked cacheable are cached here with false, and again in ThumbnailUpdater
            // with true.
            DrawableUtil.putCache(DrawableUtil.getCacheKey(result.file), result.drawable, false);
        }
        // all items handled: stop the loader
        if (this.loadedCount == this.clipboardGroup.itemAdapter.getCount()) {
            stop();
            // Clearing the field lets ClipboardAdapter start a new loader for later cache misses.
            this.clipboardGroup.thumbnailLoader = null;
            return false;
        }
        return false;
    }
}
