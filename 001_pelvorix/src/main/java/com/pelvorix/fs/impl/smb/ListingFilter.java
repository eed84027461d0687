package com.pelvorix.fs.impl.smb;

import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.task.listener.ProgressListener;

/**
 * What SmbDispatcher.listFiles asks of a listing: the caller's filter (all items without one), and
 * no progress to show.
 */
class ListingFilter implements FileFilter2, ProgressListener<String> {
    final FileFilter2 filter;

    ListingFilter(FileFilter2 filter) {
        this.filter = filter;
    }

    @Override
    public boolean accept(FileItem item) {
        return filter == null || filter.accept(item);
    }

    @Override
    public void onProgress(String path) {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
