/*
 * Orders entries by size, largest first, ties by name ignoring case.
 */
package com.pelvorix.android.pop.app.diskusage;

import com.pelvorix.fs.util.DirectorySize;

import java.util.Comparator;

/**
 * Largest first; equal sizes by name.
 */
class SizeComparator implements Comparator<DirectorySize> {
    @Override
    public int compare(DirectorySize a, DirectorySize b) {
        if (a.size != b.size) {
            // Compared, not subtracted: a long difference doesn't fit the int result.
            return a.size > b.size ? -1 : 1;
        }
        return a.dir.getName().compareToIgnoreCase(b.dir.getName());
    }
}
