/*
 * Runs on its own thread and streams the URL into the target file through an 8 KB buffer. On an
 * IOException the partial file is removed and the exception message becomes the error. On both
 * paths exactly one DownloadDoneRunnable is posted afterwards.
 */
package com.pelvorix.android.pop.app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Copies the address into the file, then tells the downloader on its UI thread. */
class DownloadThread extends Thread {
    final DownloaderActivity activity;
    final String url;
    final File file;

    DownloadThread(DownloaderActivity activity, String url, File file) {
        this.activity = activity;
        this.url = url;
        this.file = file;
    }

    @Override
    public void run() {
        String error = null;
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read blocks until at least one byte arrives and returns -1 at the end of the stream,
            // which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Deletes the partial file so a failed download leaves no truncated file behind;
            // delete's result is ignored.
            file.delete();
            error = e.getMessage();
        }
        activity.runOnUiThread(new DownloadDoneRunnable(activity, file, error));
    }
}
