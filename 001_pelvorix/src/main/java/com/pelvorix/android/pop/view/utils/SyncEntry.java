package com.pelvorix.android.pop.view.utils;

/**
 * One write-back under way: its task, and whether it is to start over (the copy changed again).
 */
class SyncEntry {
    CacheDownloadTask task;
    boolean restartRequested;
}
