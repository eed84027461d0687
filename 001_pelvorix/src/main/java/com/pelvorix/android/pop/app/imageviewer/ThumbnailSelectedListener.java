/*
 * Moves the viewer to the picture picked in the thumbnail strip, by position in the same imageList
 * the adapter reads.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.View;
import android.widget.AdapterView;

/**
 * The picture picked in the thumbnail strip is shown.
 */
class ThumbnailSelectedListener implements AdapterView.OnItemSelectedListener {
    final ViewImage21 viewer;

    ThumbnailSelectedListener(ViewImage21 viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // No animation here, unlike removeImage, which passes animateTransition.
        viewer.showImage(position, false);
    }

    /**
     * Nothing to do when the selection clears; the shown picture stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
