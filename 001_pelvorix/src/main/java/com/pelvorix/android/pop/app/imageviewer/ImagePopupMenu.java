package com.pelvorix.android.pop.app.imageviewer;

import com.pelvorix.android.ui.menu.ActionPopupBase;

/**
 * A menu of the viewer; the controls hide again a while after it closes.
 */
class ImagePopupMenu extends ActionPopupBase {
    final ViewImage21 viewer;

    ImagePopupMenu(ViewImage21 viewer) {
        super(viewer, true);
        this.viewer = viewer;
    }

    @Override
    public void onDismissed() {
        viewer.scheduleAutoHide();
    }
}
