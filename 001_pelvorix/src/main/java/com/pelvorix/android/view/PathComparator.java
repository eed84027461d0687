/*
 * Orders file items by absolute path, using the inherited string comparison with the ascending
 * flag passed to the superclass. compare casts both arguments to FileItem, so any other type fails
 * with ClassCastException.
 */
package com.pelvorix.android.view;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.util.comparator.StringComparator;

class PathComparator extends StringComparator {
    final NetworkView owner;
    PathComparator(NetworkView networkView, boolean ascending) {
        super(ascending);
        owner = networkView;
    }

    @Override
    public int compare(Object item1, Object item2) {
        return comparePaths((FileItem) item1, (FileItem) item2);
    }

    public int comparePaths(FileItem item1, FileItem item2) {
        return compareStrings(item1.getAbsolutePath(), item2.getAbsolutePath());
    }
}
