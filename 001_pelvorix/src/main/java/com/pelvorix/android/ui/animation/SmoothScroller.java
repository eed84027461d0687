package com.pelvorix.android.ui.animation;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * A slow vertical smooth scroll whose speed is a factor: 1 takes half a second per inch, 2 twice
 * as fast. The time is worked out per scroll, so a new speed applies to the next one.
 */
class SmoothScroller extends LinearSmoothScroller {
    private static final float MILLISECONDS_PER_INCH = 500f;

    private final LinearLayoutManager layoutManager;
    private final float densityDpi;
    private float scrollSpeed = 1f;

    SmoothScroller(Context context, LinearLayoutManager layoutManager) {
        super(context);
        this.layoutManager = layoutManager;
        this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    float getScrollSpeed() {
        return scrollSpeed;
    }

    void setScrollSpeed(float scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        return (int) Math.ceil(Math.abs(dx) * MILLISECONDS_PER_INCH / densityDpi / scrollSpeed);
    }

    /**
     * Down towards a later position, up towards an earlier one; down while nothing is laid out.
     */
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int first = layoutManager.getChildCount() == 0 ? 0 : layoutManager.getPosition(layoutManager.getChildAt(0));
        return new PointF(0, targetPosition < first ? -1 : 1);
    }
}
