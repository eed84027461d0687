/*
 * Holds one load call's arguments until the loader thread takes them; LoaderRunnable reads the
 * file and view from it.
 */
package com.pelvorix.android.thumbnail;

import android.widget.ImageView;

import com.pelvorix.fs.FileItem;

/**
 * One thumbnail asked of a loader.
 */
class ThumbnailRequest {
    final int position;
    final FileItem file;
    final ImageView imageView;

    ThumbnailRequest(int position, FileItem file, ImageView imageView) {
        this.position = position;
        this.file = file;
        this.imageView = imageView;
    }
}
