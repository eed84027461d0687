package com.pelvorix.android.ui.guesture;

import android.content.Context;
import android.gesture.GestureOverlayView;

import com.pelvorix.android.pop.AppContext;

/**
 * The main screen's gesture pad over the windows: it takes strokes only while gestures are on.
 */
public class GesturePad extends GestureOverlayView {

    public GesturePad(Context context) {
        super(context);
        GestureConfig.enabled = AppContext.getInstance(context).isGestureEnabled();
    }

    @Override
    public boolean isEnabled() {
        return GestureConfig.enabled && super.isEnabled();
    }
}
