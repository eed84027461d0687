/*
 * Slideshow callback that starts casting and calls showImage(currentPosition, true) on connect,
 * and stops the cast session on disconnect.
 */
package com.pelvorix.android.pop.app.imageviewer;

import com.pelvorix.android.pop.app.SlideshowCallback;

class ViewImageCallback implements SlideshowCallback {
    final ViewImage21 viewer;

    ViewImageCallback(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public void onConnected() {
        viewer.startCasting();
        viewer.showImage(viewer.currentPosition, true);
    }

    @Override
    public void onDisconnected() {
        viewer.stopCastSession();
    }
}
