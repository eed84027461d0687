/*
 * Hides the viewer's controls when run, but only if access$6600 is false for both moreMenu and
 * castControlsMenu and isCasting() returns false.
 */
package com.pelvorix.android.pop.app.imageviewer;

class AutoHideRunnable implements Runnable {
    final ViewImage21 viewer;

    AutoHideRunnable(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public void run() {
        if (!ViewImage21.access$6600(viewer, viewer.moreMenu)
                && !ViewImage21.access$6600(viewer, viewer.castControlsMenu) && !viewer.isCasting()) {
            viewer.hideControls();
        }
    }
}
