package com.pelvorix.android.pop.app.core;

import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

/**
 * Passes items last modified within the bounds (milliseconds since 1970); a negative bound is no
 * bound.
 */
public class DateRangeFilter implements FileFilter2 {
    private final long min;
    private final long max;

    public DateRangeFilter(long min, long max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean accept(FileItem item) {
        long time = item.lastModified();
        return (min < 0 || time >= min) && (max < 0 || time <= max);
    }
}
