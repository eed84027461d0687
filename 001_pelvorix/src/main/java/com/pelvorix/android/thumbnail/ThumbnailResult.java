package com.pelvorix.android.thumbnail;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pelvorix.fs.FileItem;

/**
 * A thumbnail made by a ThumbnailLoader: the file, the view waiting for it and the picture.
 */
public class ThumbnailResult {
    public final FileItem file;
    public final ImageView imageView;
    public final Drawable drawable;
    // whether the picture may go into the thumbnail cache
    public final boolean cacheable;

    ThumbnailResult(FileItem file, ImageView imageView, Drawable drawable, boolean cacheable) {
        this.file = file;
        this.imageView = imageView;
        this.drawable = drawable;
        this.cacheable = cacheable;
    }
}
