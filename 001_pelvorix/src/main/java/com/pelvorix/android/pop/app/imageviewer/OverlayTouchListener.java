/*
 * Touch handler that checks moreMenu first and castControlsMenu second. It passes the first one
 * for which access$6600 holds to access$6800, and only one menu is handled per touch. In that case
 * it returns true so the touch is consumed; otherwise it returns false and the touch goes on to
 * other handlers.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.MotionEvent;
import android.view.View;

class OverlayTouchListener implements View.OnTouchListener {
    final ViewImage21 viewer;

    OverlayTouchListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        boolean flag;

        if (ViewImage21.access$6600(viewer, viewer.moreMenu)) {
            ViewImage21.access$6800(viewer, viewer.moreMenu);
            flag = true;
        } else if (ViewImage21.access$6600(viewer, viewer.castControlsMenu)) {
            ViewImage21.access$6800(viewer, viewer.castControlsMenu);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }
}
