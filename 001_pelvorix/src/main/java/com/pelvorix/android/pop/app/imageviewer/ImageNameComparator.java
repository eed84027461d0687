package com.pelvorix.android.pop.app.imageviewer;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.util.comparator.StringComparator;

/**
 * The viewer's order: by name.
 */
class ImageNameComparator extends StringComparator {
    ImageNameComparator() {
        super(true);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareStrings(((FileItem) o1).getName(), ((FileItem) o2).getName());
    }
}
