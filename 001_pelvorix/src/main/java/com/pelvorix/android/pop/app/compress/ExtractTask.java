/*
 * Runs one archive extraction as a BackgroundTask: open, set the password, extract, close, then
 * report. destPath is resolved in the constructor and is public, so it is known before the task
 * starts. Any IOException becomes a false result with the exception's message attached.
 */
package com.pelvorix.android.pop.app.compress;

import android.app.Activity;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.ArchiveExplorerView;
import com.pelvorix.io.archive.ArchiveFactory;
import com.pelvorix.io.archive.ArchiveFile;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.task.listener.ResultCallback;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Copies entries of an archive (all of it when asked) into a folder: destPath, or when it is null
 * a folder beside the archive named after it ("/sdcard/a.zip" gives "/sdcard/a").
 */
public class ExtractTask extends BackgroundTask {
    final ArchiveExplorerView view;
    final Activity activity;
    final String archivePath;
    final String encoding;
    final String password;
    final List<String> entries;
    final boolean all;
    final boolean keepPaths;
    final int option;
    final ResultCallback callback;
    public final String destPath;

    public ExtractTask(ArchiveExplorerView view, Activity activity, String archivePath, String encoding, String destPath,
                       String password, List<String> entries, boolean all, boolean keepPaths, int option,
                       ResultCallback callback) {
        this.view = view;
        this.activity = activity;
        this.archivePath = archivePath;
        this.encoding = encoding;
        this.password = password;
        this.entries = entries;
        this.all = all;
        this.keepPaths = keepPaths;
        this.option = option;
        this.callback = callback;
        // The name is appended straight to getParentPath's result; no separator is added here.
        this.destPath = destPath != null ? destPath
                : PathUtils.getParentPath(archivePath) + PathUtils.getNameWithoutExtension(PathUtils.getFileName(archivePath));
    }

    @Override
    protected boolean task() {
        try {
            ArchiveFile archive = ArchiveFactory.open(archivePath, encoding, false);
            try {
                archive.setPassword(password);
                // An empty list, or all, extracts the root "/", the whole archive: entries []
                // gives ["/"]. When all is true, entries is never read.
                archive.extract(all || entries.isEmpty() ? Collections.singletonList("/") : entries, new File(destPath), keepPaths);
            } finally {
                // close in finally releases the archive even when extract or setPassword throws.
                archive.close();
            }
            // Success also requires that the task was not stopped while extracting.
            return !taskStopped();
        } catch (IOException e) {
            setTaskResult(10000, new ResultInfo(e.getMessage(), e));
            return false;
        }
    }
}
