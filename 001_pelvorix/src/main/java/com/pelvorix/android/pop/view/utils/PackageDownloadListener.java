/*
 * Records each progress, completion and failure callback of a package download on the item the
 * task carries. It then passes a message to the loader, whose own handler forwards it to every
 * added handler on the main thread.
 */
package com.pelvorix.android.pop.view.utils;

import android.os.Message;

import com.pelvorix.android.util.DownloadListener;
import com.pelvorix.android.util.DownloadTask;

/**
 * A recommended app's package downloading: its row follows the size (123461), the end (123462,
 * state 2) or the failure (123463, state 4).
 */
class PackageDownloadListener implements DownloadListener {
    final ThumbnailLoader loader;

    PackageDownloadListener(ThumbnailLoader loader) {
        this.loader = loader;
    }

    private void send(Object task, int code) {
        Message message = new Message();
        message.arg1 = code;
        message.obj = task;
        loader.sendMessage(message, 0L);
    }

    @Override
    public void downloadStarted(Object task) {
    }

    @Override
    public void downloadProgress(Object task, long downloaded, long total) {
        ((ItemInfo) ((DownloadTask) task).data).size = downloaded;
        send(task, 123461);
    }

    @Override
    public void downloadCompleted(Object task) {
        ItemInfo info = (ItemInfo) ((DownloadTask) task).data;
        // Clearing pendingTask lets ThumbnailLoader.getIcon or download start a new task for this
        // item.
        info.pendingTask = null;
        info.retryCount = 2;
        send(task, 123462);
    }

    @Override
    public void downloadError(Object task, Throwable error) {
        ItemInfo info = (ItemInfo) ((DownloadTask) task).data;
        info.pendingTask = null;
        info.retryCount = 4;
        send(task, 123463);
    }
}
