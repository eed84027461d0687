/*
 * Named worker thread that calls buildImageList off the UI thread. It then posts NotFoundRunnable
 * to the UI thread when that call returns null, or ShowImageRunnable carrying the returned item
 * otherwise.
 */
package com.pelvorix.android.pop.app.imageviewer;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

class ImageLoadThread extends Thread {
    final ViewImage21 viewer;

    ImageLoadThread(ViewImage21 viewimage211, String s) {
        super(s);
        viewer = viewimage211;
    }

    @Override
    public void run() {
        ImageItem imageobject = viewer.buildImageList();

        if (imageobject == null) {
            viewer.runOnUiThread(new NotFoundRunnable(this));
        } else {
            viewer.runOnUiThread(new ShowImageRunnable(this, imageobject));
        }
    }
}
