package com.pelvorix.android.pop.app.imageviewer;

class DismissJobDialogRunnable implements Runnable {
    final BackgroundJob job;

    DismissJobDialogRunnable(BackgroundJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        // The activity may have gone while the job ran; its window then has no dialog to close.
        if (job.dialog.isShowing() && !job.activity.isFinishing()) {
            job.dialog.dismiss();
        }
    }
}
