/*
 * Handles the end of a preview download whose slot index is carried as an Integer in the task's
 * extra. On completion it always posts a message with arg1 123467 and the index in arg2. On error
 * it restarts a partly downloaded task or deletes the file, then empties the preview slot.
 */
package com.pelvorix.android.pop.view.utils;

import android.os.Message;

import com.pelvorix.android.util.DownloadListener;
import com.pelvorix.android.util.DownloadTask;

import java.io.File;

class PreviewDownloadListener implements DownloadListener {

	final ThumbnailLoader loader;

	/**
	 * Counts errors across every task this instance serves and is never reset; the third and later
	 * errors delete instead of restarting.
	 */
	private int retryCount;

	PreviewDownloadListener(ThumbnailLoader thumbnailloader) {
		loader = thumbnailloader;
		retryCount = 0;
	}

	@Override
	public void downloadCompleted(Object obj) {
		DownloadTask downloadtask = (DownloadTask) obj;
		Message message = new Message();
		ItemInfo iteminfo = (ItemInfo) downloadtask.data;
		int i = ((Integer) downloadtask.extra).intValue();
		message.arg1 = 123467;
		message.arg2 = i;
		message.obj = downloadtask;

		loader.sendMessage(message, 0L);
	}

	@Override
	public void downloadError(Object obj, Throwable throwable) {
		retryCount = 1 + retryCount;
		DownloadTask downloadtask = (DownloadTask) obj;
		ItemInfo iteminfo = (ItemInfo) downloadtask.data;
		int i = ((Integer) downloadtask.extra).intValue();
		if (downloadtask.getTotalSize() > 0L && downloadtask.getDownloadedSize() > 0L && retryCount < 3)
			downloadtask.restart();
		else
			(new File(downloadtask.getFilePath())).delete();
		// Cleared even after a restart, so previewTasks no longer holds the running task.
		iteminfo.previewTasks[i] = null;
	}

	@Override
	public void downloadProgress(Object obj, long l, long l1) {
	}

	@Override
	public void downloadStarted(Object obj) {
	}
}
