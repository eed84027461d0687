/*
 * Touch listener that calls scheduleAutoHide on each touch and returns false, so the touch is
 * never consumed and still reaches the view.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.MotionEvent;
import android.view.View;

class ViewTouchListener implements View.OnTouchListener {
    final ViewImage21 viewer;

    ViewTouchListener(ViewImage21 viewimage211) {
        viewer = viewimage211;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        viewer.scheduleAutoHide();
        return false;
    }
}
