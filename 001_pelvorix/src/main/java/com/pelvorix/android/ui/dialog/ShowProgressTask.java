package com.pelvorix.android.ui.dialog;

class ShowProgressTask implements Runnable {
    final PropertyPanel dialog;

    ShowProgressTask(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            this.dialog.progressView.setVisibility(0);
            if (this.dialog.diskUsageDialog != null) {
                this.dialog.diskUsageDialog.startLoading();
            }
        } catch (Exception e) {
        }
    }
}
