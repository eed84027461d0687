/*
 * Carries a download's outcome, the file and an error message or null, to
 * DownloaderActivity.onDownloadFinished once DownloadThread posts it with runOnUiThread.
 */
package com.pelvorix.android.pop.app;

import java.io.File;

class DownloadDoneRunnable implements Runnable {
    final DownloaderActivity activity;
    final File file;
    final String error;

    DownloadDoneRunnable(DownloaderActivity activity, File file, String error) {
        this.activity = activity;
        this.file = file;
        this.error = error;
    }

    @Override
    public void run() {
        activity.onDownloadFinished(file, error);
    }
}
