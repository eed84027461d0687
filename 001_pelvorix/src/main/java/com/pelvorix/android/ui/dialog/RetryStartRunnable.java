package com.pelvorix.android.ui.dialog;

import android.view.View;

/**
 * Shows a retry dialog in its ended state: the error and the buttons, without the progress parts.
 */
class RetryStartRunnable implements Runnable {
    final TaskProgressDialog dialog;

    RetryStartRunnable(TaskProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.progressView.setProgressBarVisible(false);
        dialog.progressView.setSpeedVisibility(View.GONE);
        dialog.progressView.setTimeVisibility(View.GONE);
        dialog.showNow();
    }
}
