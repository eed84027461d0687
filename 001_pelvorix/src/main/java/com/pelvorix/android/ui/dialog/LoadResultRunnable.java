/*
 * Applies the background lookup result on the UI thread. A missing file closes the progress dialog
 * and shows an access-failed toast. A found file hides the progress view, builds the property
 * panel and opens the property dialog.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;

class LoadResultRunnable implements Runnable {
    final FileItem file;
    final FileObjectLoaderThread loader;

    LoadResultRunnable(FileObjectLoaderThread loader2, FileItem file2) {
        this.loader = loader2;
        this.file = file2;
    }

    @Override
    public void run() {
        if (this.file == null) {
            if (this.loader.progressDialog.isShowing()) {
                this.loader.progressDialog.dismiss();
            }
            ToastHelper.showResText(this.loader.owner.activity, R.string.access_failed, 1);
        } else if (this.loader.progressDialog.isShowing()) {
            this.loader.progressView.setVisibility(View.GONE);
            this.loader.owner.propertyInfo = new PropertyPanel(this.loader.owner.activity, this.file);
            this.loader.owner.showPropertyDialog();
        }
    }
}
