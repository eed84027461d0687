/*
 * Click handler that toggles casting. It first passes moreMenu to access$6800 when access$6600
 * holds for it. When connected, it stops casting if casting is active, or else starts casting and
 * calls showImage(currentPosition, true). When not connected, it shows the cast dialog, creating
 * it on first use.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.View;

class SlideshowClickListener implements View.OnClickListener {
    final ViewImage21 viewer;

    SlideshowClickListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public void onClick(View view) {
        if (ViewImage21.access$6600(viewer, viewer.moreMenu)) {
            ViewImage21.access$6800(viewer, viewer.moreMenu);
        }
        if (viewer.castManager.isConnected()) {
            if (viewer.isCasting()) {
                viewer.stopCasting();
            } else {
                viewer.startCasting();
                viewer.showImage(viewer.currentPosition, true);
            }
        } else {
            if (viewer.castDialog == null) {
                viewer.createCastDialog();
            }
            viewer.castDialog.show();
        }
    }
}
