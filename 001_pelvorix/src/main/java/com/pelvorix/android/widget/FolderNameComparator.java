/*
 * Compares two FileItems by name through StringComparator's compareStrings; FileChooserDialog
 * sorts its folder and file rows with it.
 */
package com.pelvorix.android.widget;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.util.comparator.StringComparator;

/**
 * Orders the chooser's folders by name, ignoring case.
 */
class FolderNameComparator extends StringComparator {
    FolderNameComparator() {
        super(true);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareStrings(((FileItem) o1).getName(), ((FileItem) o2).getName());
    }
}
