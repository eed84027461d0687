/*
 * Opens the viewer's more menu on click; showMoreMenu also cancels any pending auto-hide of the
 * controls.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final ViewImage21 viewer;

    MoreClickListener(ViewImage21 viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view) {
        viewer.showMoreMenu();
    }
}
