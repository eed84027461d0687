/*
 * A LinearLayoutManager that drives smooth scrolling through one SmoothScroller instance. That
 * instance is created with it and reused for every scroll. Callers can read or change the scroll
 * speed on it. computeScrollVectorForPosition is answered by the same scroller.
 */
package com.pelvorix.android.ui.animation;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;

public final class SmoothLayoutManager extends LinearLayoutManager {

    private SmoothScroller scroller;

    public SmoothLayoutManager(Context context) {
        super(context);
        scroller = new SmoothScroller(context, this);
    }

    public float getScrollSpeed() {
        return scroller.getScrollSpeed();
    }

    public void setScrollSpeed(float scrollSpeed) {
        scroller.setScrollSpeed(scrollSpeed);
    }

    public void scrollToPositionSmoothly(int position) {
        // The target has to be set before startSmoothScroll, because the same scroller object is
        // reused for every call.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return scroller.computeScrollVectorForPosition(targetPosition);
    }
}
