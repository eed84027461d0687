/*
 * Posted as a Runnable to hide the panel's progress view and stop the disk-usage dialog's loading
 * state, if that dialog exists. Any exception is ignored.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

class HideProgressTask implements Runnable {
    final PropertyPanel dialog;

    HideProgressTask(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            this.dialog.progressView.setVisibility(View.INVISIBLE);
            if (this.dialog.diskUsageDialog != null) {
                this.dialog.diskUsageDialog.stopLoading();
            }
        } catch (Exception e) {
        }
    }
}
