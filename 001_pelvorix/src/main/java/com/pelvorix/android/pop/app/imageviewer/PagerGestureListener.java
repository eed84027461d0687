/*
 * Turns raw gestures on the ImagePager into paging, panning and clicks. Only the current slot's
 * zoom state decides between panning and paging.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImagePager pager;

    PagerGestureListener(ImagePager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Fires only once the tap cannot become a double tap. performClick reaches the pager's
        // click listener, which toggles the controls.
        return pager.performClick();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ImageViewTouch view = pager.getCurrentSlotView();
        if (view.isZoomed()) {
            // The distances are the previous position minus the current one, so negating them
            // moves the picture with the finger. Drags on an unzoomed picture do nothing.
            view.panBy(-distanceX, -distanceY);
        }
        return true;
    }

    /**
     * A sideways fling pages while the picture is not zoomed: right to left shows the next one.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (pager.getCurrentSlotView().isZoomed() || Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        // With velocityX of -1200 and velocityY of 300 the motion is mostly sideways and leftward,
        // so the next picture shows. A mostly vertical fling returns false.
        if (velocityX < 0) {
            pager.showNext();
        } else {
            pager.showPrevious();
        }
        return true;
    }
}
