/*
 * Orders file items by their names, ascending, using the shared case-insensitive string
 * comparison.
 */
package com.pelvorix.fs.util.comparator;

import com.pelvorix.fs.FileItem;

/**
 * Orders items by name.
 */
public class NameComparator extends StringComparator {
    public NameComparator() {
        super(true);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareStrings(((FileItem) o1).getName(), ((FileItem) o2).getName());
    }
}
