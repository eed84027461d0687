package com.pelvorix.android.pop.app.imageviewer;

import android.view.View;

/**
 * A tap on the picture shows the controls, or hides them when they show.
 */
class ToggleControlsClickListener implements View.OnClickListener {
    final ViewImage21 viewer;

    ToggleControlsClickListener(ViewImage21 viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view) {
        if (viewer.controls.getVisibility() == View.VISIBLE) {
            viewer.hideControls();
        } else {
            viewer.showControls();
            viewer.scheduleAutoHide();
        }
    }
}
