/*
 * Filters file items by the filter config stored for a path and a filter type.
 */
package com.pelvorix.android.view;

import com.pelvorix.android.pop.utils.FilterConfig;
import com.pelvorix.android.pop.utils.FilterUtils;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

public class PathFilter implements FileFilter2 {
    private int filterType;
    private String path;
    private FilterConfig config;

    public PathFilter(String str, int i) {
        this.path = str;
        this.filterType = i;
        // The config is read once here and accept uses that snapshot; a null config accepts every
        // item.
        this.config = FilterUtils.getConfig(this.path, this.filterType);
    }

    public boolean isEmptyOrHidden() {
        // Reads the config again rather than using the snapshot; the result is true when no config
        // exists or it is neither enabled nor hidden.
        FilterConfig current = FilterUtils.getConfig(this.path, this.filterType);
        return current == null || !(current.enabled || current.hidden);
    }

    @Override
    public boolean accept(FileItem fileItem) {
        return this.config == null || !FilterUtils.isFiltered(this.config, fileItem, this.filterType);
    }
}
