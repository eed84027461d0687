package com.pelvorix.android.util;

/**
 * Told of a DownloadTask's course; each call gets the task.
 */
public interface DownloadListener {
    void downloadStarted(Object task);

    void downloadProgress(Object task, long downloaded, long total);

    void downloadCompleted(Object task);

    void downloadError(Object task, Throwable error);
}
