/*
 * Grid view holder for an image entry, holding its thumbnail view, a selection flag and its
 * adapter position.
 */
package com.pelvorix.android.view;

import android.view.View;
import android.widget.ImageView;

public class ImageViewHolder extends GridViewHolder {
    public ImageView thumbnail;
    public boolean selected = false;
    public int position;

    public ImageViewHolder(View v) {
        super(v);
    }
}
