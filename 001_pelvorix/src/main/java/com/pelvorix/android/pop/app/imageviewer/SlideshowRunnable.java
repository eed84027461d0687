/*
 * Runs one timed slideshow step. startSlideshow and slideshowStep post it, and stopSlideshow
 * removes it.
 */
package com.pelvorix.android.pop.app.imageviewer;

class SlideshowRunnable implements Runnable {
    final ViewImage21 viewer;

    SlideshowRunnable(ViewImage21 viewer) {
        this.viewer = viewer;
    }

    @Override
    public void run() {
        viewer.slideshowStep();
    }
}
