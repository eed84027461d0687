/*
 * Runs on the UI thread after a cancelled lookup and closes the loader's progress dialog if it is
 * still showing.
 */
package com.pelvorix.android.ui.dialog;

class DismissDialogRunnable implements Runnable {
    final FileObjectLoaderThread task;

    DismissDialogRunnable(FileObjectLoaderThread task2) {
        this.task = task2;
    }

    @Override
    public void run() {
        if (this.task.progressDialog.isShowing()) {
            this.task.progressDialog.dismiss();
        }
    }
}
