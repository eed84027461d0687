package com.pelvorix.android.util;

/**
 * Downloads a URL into a file in the background and tells its listener on the UI thread. A
 * restart goes on from what the file already holds.
 */
public class DownloadTask {
    /** What the download is for, and a slot within it; read by the listener. */
    public Object data;
    public Object extra;
    final String url;
    final String filePath;
    final DownloadListener listener;
    volatile long totalSize;
    volatile long downloadedSize;
    /** The transfer now running; one that was stopped or replaced by a restart ends without a word. */
    volatile DownloadRunner runner;

    public DownloadTask(String url, String filePath, DownloadListener listener) {
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
    }

    public void start() {
        runner = new DownloadRunner(this);
        runner.execute();
    }

    public void restart() {
        start();
    }

    public void stop() {
        runner = null;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }
}
