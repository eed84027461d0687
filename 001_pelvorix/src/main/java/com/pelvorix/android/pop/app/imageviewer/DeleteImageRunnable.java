/*
 * Deletes one picture and reports back: through FileManager when the item has a file path, else
 * through the content resolver by its URI. Any exception counts as failure; a toast tells the
 * outcome, and only on success does DeleteCallback remove the picture from the viewer.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.app.Activity;
import android.widget.Toast;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

/**
 * Deletes the picture's file (or, without a file, the content behind its URI).
 */
class DeleteImageRunnable implements Runnable {
    final Activity activity;
    final DeleteCallback callback;
    final ImageItem item;

    DeleteImageRunnable(Activity activity, DeleteCallback callback, ImageItem item) {
        this.activity = activity;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void run() {
        boolean deleted;
        try {
            if (item.getFilePath() != null) {
                FileItem file = FileManager.getInstance().getFileItem(item.getFilePath());
                // A path FileManager can't resolve counts as not deleted.
                deleted = file != null && FileManager.getInstance().deleteFile(file);
            } else {
                // Success means at least one row was removed.
                deleted = activity.getContentResolver().delete(item.getUri(), null, null) > 0;
            }
        } catch (Exception e) {
            // Any failure leads to the failure toast instead of ending the runnable with an
            // exception.
            deleted = false;
        }

        if (deleted) {
            ToastHelper.showResText(activity, R.string.operation_delete_success, Toast.LENGTH_SHORT);
            callback.onDeleted(item);
        } else {
            ToastHelper.showResText(activity, R.string.operation_delete_fail, Toast.LENGTH_SHORT);
        }
    }
}
