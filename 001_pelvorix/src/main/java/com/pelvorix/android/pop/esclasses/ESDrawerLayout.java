/*
 * Drawer layout that, while the end-side drawer is open, holds it open during a single-finger
 * horizontal drag toward smaller x and lets it close on a drag the other way. The ACTION_DOWN
 * position is stored in downX and downY, and later moves are measured against it. The lock is
 * released when the gesture ends. Whether to intercept is always left to DrawerLayout.
 */
package com.pelvorix.android.pop.esclasses;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ESDrawerLayout extends DrawerLayout {
    private int touchSlop;
    private float downX;
    private float downY;

    public ESDrawerLayout(Context context) {
        this(context, null);
    }

    public ESDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ESDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initTouchSlop();
    }

    private void initTouchSlop() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // This is the scaled touch slop in pixels, the distance a finger may move before the
        // motion counts as a drag.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;

                break;
            case MotionEvent.ACTION_MOVE:

                if (isDrawerOpen(GravityCompat.END) && ev.getPointerCount() <= 1) {

                    int deltaX = (int) Math.abs(x - downX);
                    int deltaY = (int) Math.abs(y - downY);
                    // A move counts as horizontal only past the slop and at least as wide as it is
                    // tall. With a slop of 8: dx 20 and dy 5 is a scroll, dx 6 is not, and dx 20
                    // with dy 25 is not.
                    boolean isScroll = deltaX > touchSlop && deltaX >= deltaY;
                    if (isScroll) {

                        // x below downX means the finger moved toward smaller x since ACTION_DOWN.
                        if (x < downX) {
                            setDrawerLockMode(LOCK_MODE_LOCKED_OPEN, GravityCompat.END);
                        } else {

                            if (LOCK_MODE_LOCKED_OPEN == getDrawerLockMode(GravityCompat.END)) {
                                setDrawerLockMode(LOCK_MODE_UNLOCKED, GravityCompat.END);

                            }
                        }


                    }
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Unlocking at the end of the gesture keeps the lock from carrying over into the
                // next touch.
                if (LOCK_MODE_LOCKED_OPEN == getDrawerLockMode(GravityCompat.END)) {
                    setDrawerLockMode(LOCK_MODE_UNLOCKED, GravityCompat.END);

                }

                break;

            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
