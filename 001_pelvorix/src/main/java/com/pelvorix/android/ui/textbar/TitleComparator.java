/*
 * Compares text bar items by their titles via StringComparator's compareStrings, passing the
 * ascending flag to StringComparator.
 */
package com.pelvorix.android.ui.textbar;

import com.pelvorix.fs.util.comparator.StringComparator;

class TitleComparator extends StringComparator {
    TitleComparator(boolean ascending) {
        super(ascending);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareStrings(((TextBarItem) o1).title, ((TextBarItem) o2).title);
    }
}
