/*
 * Runs when a CacheDownloadTask finishes and updates the sync tables under the syncEntries lock.
 * When a restart was requested, the entry is kept with no task and its pending tmpPath is cleared.
 * Otherwise the entry and its pending file are removed. Both cases save the pending files and
 * notify the SyncWorker waiting on the same lock. For status 5 with result code 1, the cache
 * file's timestamp is stored in the remoteFiles record and saved.
 */
package com.pelvorix.android.pop.view.utils;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

import java.io.File;

final class SyncTaskListener implements TaskPostListener {

	@Override
	public void onTaskFinished(BackgroundTask backgroundtask, boolean flag) {
		CacheDownloadTask cachedownloadtask = (CacheDownloadTask) backgroundtask;
		synchronized (RemoteSynchronizer.syncEntries) {
			SyncEntry syncentry = (SyncEntry) RemoteSynchronizer.syncEntries
					.get(cachedownloadtask.remoteFile.path);
			if (syncentry != null) {
				if (syncentry.restartRequested) {
					// A null task makes the worker's next pass create a new task for this entry.
					syncentry.task = null;
					RemoteSynchronizer.pendingFiles.get(cachedownloadtask.remoteFile.path).tmpPath = null;
					RemoteSynchronizer.savePendingFiles();
				} else {
					RemoteSynchronizer.syncEntries.remove(cachedownloadtask.remoteFile.path);
					RemoteSynchronizer.pendingFiles.remove(cachedownloadtask.remoteFile.path);
					RemoteSynchronizer.savePendingFiles();
				}
				// Wakes the worker so it can start the next entry or the restart.
				RemoteSynchronizer.syncEntries.notify();
			} else {
				return;
			}
		}
		// Only this status and result-code pair updates localFileLastModified.
		if (cachedownloadtask.getTaskStatus() == 5 && cachedownloadtask.getTaskResult().resultCode == 1) {
			synchronized (RemoteSynchronizer.remoteFiles) {
				RemoteSynchronizer.RemoteFile remoteFile = RemoteSynchronizer.remoteFiles
						.get(AppRunner.getPathKey(cachedownloadtask.remoteFile.path));
				if (remoteFile != null) {
					remoteFile.localFileLastModified = (new File(
							cachedownloadtask.remoteFile.cachePath)).lastModified();
					RemoteSynchronizer.saveRemoteFiles();
				}
			}
		}
	}
}
