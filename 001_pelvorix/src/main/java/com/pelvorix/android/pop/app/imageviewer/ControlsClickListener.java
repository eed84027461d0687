/*
 * Click handler that first passes castControlsMenu to access$6800 when access$6600 holds for it,
 * then always calls showCastControls on the viewer.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.View;

class ControlsClickListener implements View.OnClickListener {
    final ViewImage21 viewer;

    ControlsClickListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public void onClick(View view) {
        if (ViewImage21.access$6600(viewer, viewer.castControlsMenu)) {
            ViewImage21.access$6800(viewer, viewer.castControlsMenu);
        }

        viewer.showCastControls();
    }
}
