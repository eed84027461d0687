package com.pelvorix.android.pop.view;

import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

/**
 * What the windows list: items that pass both the hidden-file rule and the search filter.
 */
class ListFilter implements FileFilter2 {
    final FileFilter2 hiddenFilter;
    final FileFilter2 searchFilter;
    final FileFilter2 typeFilter;

    ListFilter(FileFilter2 hiddenFilter, FileFilter2 searchFilter, FileFilter2 typeFilter) {
        this.hiddenFilter = hiddenFilter;
        this.searchFilter = searchFilter;
        this.typeFilter = typeFilter;
    }

    @Override
    public boolean accept(FileItem item) {
        return hiddenFilter.accept(item) && searchFilter.accept(item) && typeFilter.accept(item);
    }
}
