/*
 * Feeds the Gallery thumbnail strip from imageList. Each picture gets a CENTER_CROP square of
 * thumbnailSize pixels, and finished thumbnails are kept in an LruCache keyed by ImageItem. A
 * cache miss in getView shows a placeholder and asks the viewer's thumbnailLoader. onBitmapLoaded
 * crops the result and posts it to showThumbnail, which caches it and updates every strip view
 * still tagged with that item. setHandler and setThumbnailSize must come before views are made or
 * thumbnails arrive.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;
import com.pelvorix.android.pop.app.imageviewer.gallery.ImageList;

/**
 * The thumbnail strip: one square per picture, filled as the viewer's thumbnail loader decodes
 * them.
 */
class ThumbnailAdapter extends BaseAdapter implements BitmapCallback {
    final ViewImage21 viewer;
    final ImageList imageList;
    /**
     * Holds at most 64 thumbnails, counted by entry rather than bytes since sizeOf is not
     * overridden; the least recently used is dropped first.
     */
    final LruCache<ImageItem, Bitmap> thumbnails = new LruCache<ImageItem, Bitmap>(64);
    private Handler handler;
    private int thumbnailSize;

    ThumbnailAdapter(ViewImage21 viewer, ImageList imageList) {
        this.viewer = viewer;
        this.imageList = imageList;
    }

    /**
     * Decoded thumbnails are posted to it.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setThumbnailSize(int size) {
        this.thumbnailSize = size;
    }

    @Override
    public int getCount() {
        return imageList.getCount();
    }

    @Override
    public Object getItem(int position) {
        return imageList.getImageAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when a picture is removed from the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only newly made views get the size and scale type, so a later setThumbnailSize does not
        // resize recycled views.
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(viewer);
            view.setLayoutParams(new Gallery.LayoutParams(thumbnailSize, thumbnailSize));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageItem item = imageList.getImageAt(position);
        // The tag lets showThumbnail tell whether a recycled view still stands for this picture.
        view.setTag(item);
        // A position with no item gets the placeholder and no load request.
        Bitmap thumbnail = item == null ? null : thumbnails.get(item);
        if (thumbnail != null) {
            view.setImageBitmap(thumbnail);
        } else {
            view.setImageResource(android.R.drawable.ic_menu_gallery);
            if (item != null) {
                viewer.thumbnailLoader.load(item, this);
            }
        }
        return view;
    }

    @Override
    public void onBitmapLoaded(ImageItem item, Bitmap bitmap) {
        // A failed decode or a missing handler drops the result, and the placeholder stays.
        if (bitmap != null && handler != null) {
            // Cut to the square it is shown in; the decoded picture is dropped.
            Bitmap square = BitmapUtils.cropAndScale(new Matrix(), bitmap, thumbnailSize,
                    thumbnailSize, true, true);
            handler.post(new ThumbnailBitmapRunnable(this, item, square));
        }
    }

    /**
     * Shows the thumbnail in the square that still stands for its picture.
     */
    void showThumbnail(ImageItem item, Bitmap bitmap) {
        // Cached even when no view shows the item now, so a later getView finds it.
        thumbnails.put(item, bitmap);
        ViewGroup strip = viewer.thumbnailGallery;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            // Compares by identity and scans only the strip's current children, which may stand
            // for other pictures after recycling.
            if (child.getTag() == item) {
                ((ImageView) child).setImageBitmap(bitmap);
            }
        }
    }
}
