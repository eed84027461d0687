/*
 * Handles the end of a thumbnail download. On completion it loads the thumbnail for the ItemInfo
 * carried in the task's data, and it posts a message with arg1 123460 to the loader only if that
 * produced a bitmap. On error it restarts a partly downloaded task while the error count allows
 * it; otherwise it deletes the downloaded file.
 */
package com.pelvorix.android.pop.view.utils;

import android.os.Message;

import com.pelvorix.android.util.DownloadListener;
import com.pelvorix.android.util.DownloadTask;

import java.io.File;

class BitmapDownloadListener implements DownloadListener {

	final ThumbnailLoader loader;

	/**
	 * Counts every error reported to this listener instance and is never reset, so the limit
	 * applies to the listener as a whole rather than to a single task.
	 */
	private int retryCount;

	BitmapDownloadListener(ThumbnailLoader thumbnailloader) {
		loader = thumbnailloader;
		retryCount = 0;
	}

	@Override
	public void downloadCompleted(Object obj) {
		DownloadTask downloadtask = (DownloadTask) obj;
		Message message = new Message();
		ItemInfo iteminfo = (ItemInfo) downloadtask.data;
		message.arg1 = 123460;
		message.obj = downloadtask;
		ThumbnailLoader.loadThumbnail(iteminfo);
		// Nothing is posted when the static load left thumbnail null.
		if (iteminfo.thumbnail != null)
			loader.sendMessage(message, 0L);
	}

	@Override
	public void downloadError(Object obj, Throwable throwable) {
		// The count is raised before the test, so errors one and two can restart the task; the
		// third error makes it 3 and the file is deleted.
		retryCount = 1 + retryCount;
		DownloadTask downloadtask = (DownloadTask) obj;
		// Resume a partial download up to three times, otherwise drop the file
		if (downloadtask.getTotalSize() > 0L && downloadtask.getDownloadedSize() > 0L && retryCount < 3)
			downloadtask.restart();
		else
			(new File(downloadtask.getFilePath())).delete();
	}

	@Override
	public void downloadProgress(Object obj, long l, long l1) {
	}

	@Override
	public void downloadStarted(Object obj) {
	}
}
