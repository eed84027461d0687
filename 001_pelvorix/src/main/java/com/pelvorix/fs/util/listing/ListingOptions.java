package com.pelvorix.fs.util.listing;

import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * How a folder's items are shown: whether hidden ones (names starting with '.') are kept, which
 * pass the filter (when there is one), and in which order.
 */
public class ListingOptions {
    public boolean showHidden;
    public Comparator<Object> comparator;
    public FileFilter2 filter;

    public List<FileItem> apply(List<FileItem> items) {
        List<FileItem> shown = new ArrayList<FileItem>();
        for (FileItem item : items) {
            if ((showHidden || item.getName() == null || !item.getName().startsWith("."))
                    && (filter == null || filter.accept(item))) {
                shown.add(item);
            }
        }
        if (comparator != null) {
            Collections.sort(shown, comparator);
        }
        return shown;
    }
}
