/*
 * Looks up the file item for the owner's path on a background thread and posts the outcome to the
 * UI thread, where the progress dialog and view it carries are updated.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

import com.pelvorix.android.util.CancellableThread;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

class FileObjectLoaderThread extends CancellableThread {
    final PropertyDialog owner;
    final AppDialog progressDialog;
    final View progressView;

    FileObjectLoaderThread(PropertyDialog owner2, String name, AppDialog progressDialog2, View progressView2) {
        super(name);
        this.owner = owner2;
        this.progressDialog = progressDialog2;
        this.progressView = progressView2;
    }

    @Override
    public void run() {
        FileItem fileObj = FileManager.getInstance().getFileItem(this.owner.path);
        // The flag is checked only after the lookup returns, so cancelling discards the result
        // rather than stopping the lookup.
        if (this.cancelled) {
            this.owner.activity.runOnUiThread(new DismissDialogRunnable(this));
        } else {
            this.owner.activity.runOnUiThread(new LoadResultRunnable(this, fileObj));
        }
    }
}
