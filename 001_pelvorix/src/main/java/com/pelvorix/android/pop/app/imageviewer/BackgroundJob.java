package com.pelvorix.android.pop.app.imageviewer;

import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Runs a job off the UI thread, then closes its progress dialog on the UI thread.
 */
class BackgroundJob implements Runnable {
    final MonitoredActivity activity;
    final Runnable job;
    final ProgressDialog dialog;
    final Handler handler;

    BackgroundJob(MonitoredActivity activity, Runnable job, ProgressDialog dialog, Handler handler) {
        this.activity = activity;
        this.job = job;
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            job.run();
        } finally {
            handler.post(new DismissJobDialogRunnable(this));
        }
    }
}
