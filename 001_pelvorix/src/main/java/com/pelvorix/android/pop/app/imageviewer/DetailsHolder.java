package com.pelvorix.android.pop.app.imageviewer;

import android.content.Context;
import android.view.View;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

/**
 * The details view of one picture, while its values are filled in.
 */
class DetailsHolder {
    final Context context;
    final ImageItem item;
    final View view;

    DetailsHolder(Context context, ImageItem item, View view) {
        this.context = context;
        this.item = item;
        this.view = view;
    }
}
