/*
 * Posted as a Runnable to show the panel's progress view and start the disk-usage dialog's loading
 * state, if that dialog exists. Any exception is ignored.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

class ShowProgressTask implements Runnable {
    final PropertyPanel dialog;

    ShowProgressTask(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            this.dialog.progressView.setVisibility(View.VISIBLE);
            if (this.dialog.diskUsageDialog != null) {
                this.dialog.diskUsageDialog.startLoading();
            }
        } catch (Exception e) {
        }
    }
}
