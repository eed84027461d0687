/*
 * Forwards each gesture finished on the drawing pad to GestureManageActivity.onGestureDrawn, which
 * hides the pad and asks for its action.
 */
package com.pelvorix.android.pop.app;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;

class GestureDrawnListener implements GestureOverlayView.OnGesturePerformedListener {
    final GestureManageActivity activity;

    GestureDrawnListener(GestureManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        activity.onGestureDrawn(gesture);
    }
}
