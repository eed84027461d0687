/*
 * Acts as the post listener of a copy task. On success it posts an InstallRunnable to the UI
 * thread, which calls install to hand the copied file at localPath to AppRunner.installApks.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.view.utils.AppRunner;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Installs a network package file once its copy in the temporary folder is done.
 */
class RemoteApkInstallListener implements TaskPostListener {
    final FileExplorerActivity activity;
    final String localPath;

    RemoteApkInstallListener(FileExplorerActivity activity, String localPath) {
        this.activity = activity;
        this.localPath = localPath;
    }

    @Override
    public void onTaskFinished(BackgroundTask task, boolean result) {
        // A failed copy installs nothing and shows nothing here.
        if (result) {
            // Installing starts an activity, so it is moved onto the UI thread from wherever the
            // task reports.
            activity.postOnUiThread(new InstallRunnable(this));
        }
    }

    void install() {
        AppRunner.installApks(activity, Collections.singletonList(localPath),
                new ArrayList<LocalFileObject>(Collections.singletonList(new LocalFileObject(new File(localPath)))));
    }
}
