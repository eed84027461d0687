package com.pelvorix.android.pop.app.core;

import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

/**
 * Passes items whose size in bytes lies within the bounds; a negative bound is no bound.
 */
public class SizeRangeFilter implements FileFilter2 {
    private final long min;
    private final long max;

    public SizeRangeFilter(long min, long max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean accept(FileItem item) {
        long size = item.length();
        return (min < 0 || size >= min) && (max < 0 || size <= max);
    }
}
