/*
 * A background task that copies a locally cached file back to its remote path. task() first checks
 * that the remote file still has the timestamp and size in the RemoteFile record. It then reserves
 * a unique ".new" path beside the file, stores it in tmpPath and saves the pending files. Next it
 * runs a FileCopyTask from the cache file to that path with a CacheCommitListener, which swaps the
 * copy into place. Stop requests and progress listeners are passed to the inner copy while it has
 * status 2.
 */
package com.pelvorix.android.pop.view.utils;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.task.FileCopyTask;
import com.pelvorix.fs.util.SizeFormatter;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.TaskResult;
import com.pelvorix.task.listener.TaskProgressListener;

import java.io.File;

public class CacheDownloadTask extends BackgroundTask {

	private SyncEntry syncEntry;
	protected RemoteSynchronizer.RemoteFile remoteFile;
	private FileCopyTask downloadTask = null;
	/**
	 * Set when a leftover temporary file is deleted or CacheCommitListener moves the original
	 * aside; the listener then refreshes the listing.
	 */
	boolean tmpMoved = false;
	/**
	 * Snapshot that CacheCommitListener compares against the remote file after the copy.
	 */
	long cachedLastModified;
	long cachedSize;

	public CacheDownloadTask(RemoteSynchronizer.RemoteFile remotefile, SyncEntry syncentry) {
		remoteFile = remotefile;
		syncEntry = syncentry;
	}

	/**
	 * tmpPath is nulled only when the delete reports success. After a failure or an exception it
	 * is kept, so task() can delete the file on a later run.
	 */
	protected void clearTmpPath() {
		try {
			if (FileManager.getInstance().deleteFile(FileManager.getInstance().toFileItem(remoteFile.tmpPath)))
				remoteFile.tmpPath = null;
		} catch (FileSystemException filesystemexception) {
			filesystemexception.printStackTrace();
		}
	}

	@Override
	public void addProgressListener(TaskProgressListener listener) {
		super.addProgressListener(listener);
		// Listeners registered before the copy exists are passed on at creation through
		// getProgressListeners.
		if (downloadTask != null && downloadTask.getTaskStatus() == 2)
			downloadTask.addProgressListener(listener);
	}

	public BackgroundTask getDownloadTask() {
		return downloadTask;
	}

	@Override
	public void requestStop() {
		// The inner copy is stopped first, then this task.
		if (downloadTask != null && downloadTask.getTaskStatus() == 2)
			downloadTask.requestStop();
		super.requestStop();
	}

	@Override
	public boolean task() {
		boolean flag = false;
		FileItem fileitem = FileManager.getInstance().getFileItem(remoteFile.path);
		if (fileitem == null)
			return false;
		// A temporary file left from an earlier run is deleted. The finally block nulls tmpPath
		// even when the delete throws.
		if (remoteFile.tmpPath != null)
			try {
				if (FileManager.getInstance().deleteFile(FileManager.getInstance().toFileItem(remoteFile.tmpPath)))
					tmpMoved = true;
			} catch (FileSystemException filesystemexception) {
				filesystemexception.printStackTrace();
			} finally {
				remoteFile.tmpPath = null;
			}
		cachedLastModified = remoteFile.lastModified;
		cachedSize = remoteFile.size;
		// Only upload when the remote file is still the one the cache was taken from
		if (fileitem.lastModified() != cachedLastModified
				|| fileitem.length() != cachedSize)
			return false;
		String path = fileitem.getName();
		String s1 = PathUtils.getExtension(path);
		// The name is the file name plus ".new" plus its extension, passed through getUniquePath
		// to avoid an existing file.
		String tmpPath = SizeFormatter.getUniquePath((new StringBuilder(String
				.valueOf(PathUtils.getParentPath(fileitem.getPath())))).append(fileitem.getName())
				.append(".new").append(s1 != null ? s1 : "").toString());
		remoteFile.tmpPath = tmpPath;
		// The path is saved before copying, so a later run can find and delete a leftover copy.
		synchronized (RemoteSynchronizer.syncEntries) {
			RemoteSynchronizer.savePendingFiles();
		}
		downloadTask = new FileCopyTask(FileManager.getInstance(),
				new LocalFileObject(
						new File(remoteFile.cachePath)),
				FileManager.getInstance().toFileItem(PathUtils.getParentPath(tmpPath)),
				PathUtils.getFileName(tmpPath));
		// The cache file is kept as the source, and any existing file at the temporary path is
		// overwritten.
		downloadTask.setDeleteSource(false);
		downloadTask.setOverwrite(true);
		downloadTask.addProgressListeners(getProgressListeners());
		downloadTask.addPostListener(new CacheCommitListener(this, s1,
				fileitem));
		downloadTask.execute(false);
		boolean flag1;
		// For any status other than 4, the inner result code and info are copied to this task and
		// false is returned (flag is never changed); status 4 returns true.
		if (downloadTask.getTaskStatus() != 4) {
			TaskResult result = downloadTask.getTaskResult();
			setTaskResult(result.resultCode, result.info);
			flag1 = flag;
		} else {
			flag1 = true;
		}
		return flag1;
	}

}
