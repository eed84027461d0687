package com.pelvorix.android.pop.app.imageviewer.gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures the viewer steps through, in order.
 */
public class ImageList {
    private final List<ImageItem> items;

    public ImageList(List<ImageItem> items) {
        this.items = new ArrayList<ImageItem>(items);
    }

    public synchronized int getCount() {
        return items.size();
    }

    /**
     * Null for a position outside the list.
     */
    public synchronized ImageItem getImageAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public synchronized int indexOf(ImageItem item) {
        return items.indexOf(item);
    }

    public synchronized void remove(ImageItem item) {
        items.remove(item);
    }
}
