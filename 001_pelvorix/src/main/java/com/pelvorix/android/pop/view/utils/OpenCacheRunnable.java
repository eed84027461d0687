package com.pelvorix.android.pop.view.utils;

import com.pelvorix.android.pop.view.FileExplorerActivity;

/**
 * Opens the downloaded copy of a remote file, as a local file.
 */
class OpenCacheRunnable implements Runnable {
    final FileExplorerActivity activity;
    final String type;
    final String cachePath;

    OpenCacheRunnable(FileExplorerActivity activity, String type, String cachePath) {
        this.activity = activity;
        this.type = type;
        this.cachePath = cachePath;
    }

    @Override
    public void run() {
        activity.openFile(type, cachePath);
    }
}
