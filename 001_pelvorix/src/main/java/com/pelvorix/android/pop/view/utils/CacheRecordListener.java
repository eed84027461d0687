package com.pelvorix.android.pop.view.utils;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

import java.io.File;

/**
 * Once a remote file is downloaded to its cached copy, records the remote time and size and the
 * copy's time, against which RemoteSynchronizer.checkUpdates and CacheDownloadTask compare.
 */
class CacheRecordListener implements TaskPostListener {
    final String path;
    final String cachePath;

    CacheRecordListener(String path, String cachePath) {
        this.path = path;
        this.cachePath = cachePath;
    }

    @Override
    public void onTaskFinished(BackgroundTask copy, boolean result) {
        FileItem remote = result ? FileManager.getInstance().getFileItem(path) : null;
        if (remote == null) {
            return;
        }
        RemoteSynchronizer.RemoteFile file = new RemoteSynchronizer.RemoteFile();
        file.path = path;
        file.cachePath = cachePath;
        file.lastModified = remote.lastModified();
        file.size = remote.length();
        file.localFileLastModified = new File(cachePath).lastModified();
        synchronized (RemoteSynchronizer.remoteFiles) {
            RemoteSynchronizer.remoteFiles.put(AppRunner.getPathKey(path), file);
            RemoteSynchronizer.saveRemoteFiles();
        }
    }
}
