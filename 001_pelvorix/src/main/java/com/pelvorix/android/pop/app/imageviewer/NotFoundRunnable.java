/*
 * Runs on the UI thread after buildImageList returned null. It shows a toast with the not-found
 * message and then finishes the viewer, so the user lands back where they came from.
 */
package com.pelvorix.android.pop.app.imageviewer;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

class NotFoundRunnable implements Runnable {
    final ImageLoadThread loader;

    NotFoundRunnable(ImageLoadThread imageloadthread) {
        this.loader = imageloadthread;
    }

    @Override
    public void run() {
        String errormsg = this.loader.viewer.getString(R.string.msg_picture_not_found);

        // The URI path is appended to the message only when access$5800 is false for imageUri.
        if (!ViewImage21.access$5800(this.loader.viewer, this.loader.viewer.imageUri)) {
            errormsg = errormsg + ": " + this.loader.viewer.imageUri.getPath();
        }

        ToastHelper.showText(this.loader.viewer, errormsg, 1);
        this.loader.viewer.finish();
    }
}
