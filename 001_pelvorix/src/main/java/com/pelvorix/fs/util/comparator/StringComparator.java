package com.pelvorix.fs.util.comparator;

import java.util.Comparator;

/**
 * Base of the comparators that order items by a text of theirs, ignoring case, in ascending or
 * descending order.
 */
public abstract class StringComparator implements Comparator<Object> {
    private final boolean ascending;

    protected StringComparator(boolean ascending) {
        this.ascending = ascending;
    }

    protected int compareStrings(String s1, String s2) {
        int result;
        if (s1 == null || s2 == null) {
            result = s1 == null ? (s2 == null ? 0 : -1) : 1;
        } else {
            result = s1.compareToIgnoreCase(s2);
            if (result == 0) {
                result = s1.compareTo(s2);
            }
        }
        return ascending ? result : -result;
    }
}
