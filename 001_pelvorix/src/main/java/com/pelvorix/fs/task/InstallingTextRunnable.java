/*
 * When run, sets the progress text of the given ApkInstallTask's dialog to the installing label
 * followed by the package name.
 */
package com.pelvorix.fs.task;

import com.pelvorix.android.pop.prp.R;

/**
 * Shows on the task's progress dialog the package being installed.
 */
class InstallingTextRunnable implements Runnable {
    final ApkInstallTask task;
    final String packageName;

    InstallingTextRunnable(ApkInstallTask task, String packageName) {
        this.task = task;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        // The label is read through the dialog's own context, so the runnable holds no context of
        // its own.
        task.progressDialog.updateProgressText(task.progressDialog.getContext().getString(R.string.apk_notify_installing),
                packageName);
    }
}
