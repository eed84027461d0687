package com.pelvorix.android.pop.view;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;

import com.pelvorix.android.ui.guesture.GestureConfig;

/**
 * A gesture drawn on the main screen runs the action of the stored one it is.
 */
class GestureRunListener implements GestureOverlayView.OnGesturePerformedListener {
    final FileExplorerActivity activity;

    GestureRunListener(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        String action = GestureConfig.recognize(activity, gesture);
        if (action != null) {
            GestureConfig.runAction(activity, action);
        }
    }
}
