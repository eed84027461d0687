/*
 * Runs on the UI thread, posted by CompressDoneListener. A non-null zipPath means the task
 * succeeded, and null picks the failure toast.
 */
package com.pelvorix.android.pop.app.compress;

import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

/**
 * Tells where the archive went (or that it failed) and closes the screen.
 */
class CompressResultRunnable implements Runnable {
    final CompressionActivity activity;
    final String zipPath;

    CompressResultRunnable(CompressionActivity activity, String zipPath) {
        this.activity = activity;
        this.zipPath = zipPath;
    }

    @Override
    public void run() {
        if (zipPath != null) {
            ToastHelper.showText(activity, activity.getString(R.string.compress_done, zipPath), Toast.LENGTH_SHORT);
        } else {
            ToastHelper.showResText(activity, R.string.operation_failed, Toast.LENGTH_SHORT);
        }
        // finish runs on both branches, so the screen closes whether or not an archive was
        // written.
        activity.finish();
    }
}
