/*
 * Commits an uploaded copy over a remote file once its copy task finishes. When the task has
 * status 4 and the remote file's timestamp and size still match the snapshot CacheDownloadTask
 * took, the original is renamed aside to a unique ".old" name and the temporary copy is renamed to
 * the original name. The aside file is then deleted and the RemoteSynchronizer record is updated
 * and saved. A mismatch or an exception before the swap clears the temporary copy. An original
 * that was moved aside but never replaced is renamed back. The parent listing is refreshed
 * whenever tmpMoved is set.
 */
package com.pelvorix.android.pop.view.utils;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.util.SizeFormatter;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

import java.io.File;

class CacheCommitListener implements TaskPostListener {

	/**
	 * Used only to choose the directory whose listing is refreshed at the end.
	 */
	final FileItem localInfo;
	final CacheDownloadTask syncTask;

	/**
	 * Extension appended after ".old"; null appends nothing.
	 */
	final String tmpSuffix;

	CacheCommitListener(CacheDownloadTask cachedownloadtask, String s,
			FileItem fileitem) {
		syncTask = cachedownloadtask;
		tmpSuffix = s;
		localInfo = fileitem;
	}

	@Override
	public void onTaskFinished(BackgroundTask backgroundtask, boolean flag) {
		// Counts rename attempts on the FTP, SFTP and WebDAV path.
		int i = 0;
		if (backgroundtask.getTaskStatus() == 4) {
			// The remote file is checked again because it may have changed while the copy ran.
			FileItem current = FileManager.getInstance().getFileItem(syncTask.remoteFile.path);
			if (current == null) {
				syncTask.clearTmpPath();
				return;
			}
			if (current.lastModified() != syncTask.cachedLastModified
					|| current.length() != syncTask.cachedSize) {
				syncTask.clearTmpPath();
				return;
			}

			// Holds the aside path while the original is moved but not yet replaced; a non-null
			// value triggers restoreOriginal after the try.
			String aside = null;
			// Once the swap has succeeded, a later exception (for example, from deleting the aside
			// file) must not clear the temporary path.
			boolean committed = false;
			try {
				String s = SizeFormatter
						.getUniquePath((new StringBuilder(String.valueOf(PathUtils
								.getParentPath(current.getPath())))).append(current.getName()).append(".old")
								.append(tmpSuffix != null ? tmpSuffix : "")
								.toString());
				// Move the original aside, then rename the uploaded copy into its place
				if (FileManager.getInstance().renameFile(current, PathUtils.getFileName(s), false)) {
					// Set here so the final refresh runs even if the second rename fails.
					syncTask.tmpMoved = true;
					aside = s;
					boolean flag1;
					if (!PathUtils.isFtpPath(syncTask.remoteFile.path)
							&& !PathUtils.isSftpPath(syncTask.remoteFile.path)
							&& !PathUtils.isWebdavPath(syncTask.remoteFile.path))
						flag1 = FileManager.getInstance().renameFile(FileManager.getInstance().toFileItem(
								syncTask.remoteFile.tmpPath),
								current.getName(), false);
					else {
						// These servers may need a moment before the rename succeeds
						flag1 = false;
						// At most five attempts, each preceded by a one-second sleep. An exception
						// from the rename is swallowed after i has already been raised, so it
						// counts as a failed attempt.
						while (i < 5 && !flag1)
							try {
								Thread.sleep(1000L);
								i++;
								flag1 = FileManager.getInstance().renameFile(FileManager.getInstance().toFileItem(
										syncTask.remoteFile.tmpPath),
										current.getName(), false);
							} catch (Exception exception) {
							}
					}
					if (flag1) {
						// Cleared so the original is not renamed back over the new copy.
						aside = null;
						committed = true;
						if (PathUtils.isFtpPath(syncTask.remoteFile.path)
								|| PathUtils.isSftpPath(syncTask.remoteFile.path)
								|| PathUtils.isWebdavPath(syncTask.remoteFile.path))
							try {
								Thread.sleep(1000L);
							} catch (InterruptedException interruptedexception) {
							}
						// The aside file is named by s, so it is deleted only after the new copy
						// is in place.
						FileManager.getInstance().deleteFile(FileManager.getInstance().toFileItem(s));
						FileItem info = FileManager.getInstance().getFileItem(current.getPath());
						// The record gets the post-rename timestamp and size, so later comparisons
						// against the remote file match the committed copy.
						synchronized (RemoteSynchronizer.remoteFiles) {
							RemoteSynchronizer.RemoteFile remoteFile = RemoteSynchronizer.remoteFiles
									.get(AppRunner.getPathKey(current.getPath()));
							if (info != null && remoteFile != null) {
								remoteFile.lastModified = info.lastModified();
								remoteFile.size = info.length();
								remoteFile.localFileLastModified = (new File(
										syncTask.remoteFile.cachePath)).lastModified();
								RemoteSynchronizer.saveRemoteFiles();
							}
							// tmpPath is cleared whenever the record exists, even when info is
							// null and nothing was saved.
							if (remoteFile != null)
								remoteFile.tmpPath = null;
						}
					}
				}
			}

			catch (FileSystemException filesystemexception) {
				filesystemexception.printStackTrace();
				if (!committed)
					syncTask.clearTmpPath();
			}
			// Also runs after a caught exception, so a failed swap puts the original back under
			// its name.
			if (aside != null)
				restoreOriginal(aside, current.getName());
		} else {
			syncTask.clearTmpPath();
		}

		// The refresh pattern is the parent path followed by "*".
		if (syncTask.tmpMoved)
			FileSystemManager.getInstance().refresh((new StringBuilder(String.valueOf(PathUtils.getParentPath(localInfo.getPath())))).append("*").toString());
	}

	/**
	 * Renames the aside file back to name. A failure is only printed, which can leave the original
	 * under its ".old" name.
	 */
	private static void restoreOriginal(String aside, String name) {
		try {
			FileManager.getInstance().renameFile(FileManager.getInstance().toFileItem(aside), name, false);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
