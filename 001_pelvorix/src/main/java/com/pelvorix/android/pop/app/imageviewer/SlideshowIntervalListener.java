/*
 * Handles a choice in the interval list of the dialog built by createCastDialog. The dialog closes
 * first; then the chosen row index, not a number of seconds, goes to startSlideshow.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.content.DialogInterface;

/**
 * The interval picked starts the slideshow on this device.
 */
class SlideshowIntervalListener implements DialogInterface.OnClickListener {
    final ViewImage21 viewer;

    SlideshowIntervalListener(ViewImage21 viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        viewer.startSlideshow(which);
    }
}
