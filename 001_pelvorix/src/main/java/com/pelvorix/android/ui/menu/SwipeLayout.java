/*
 * LinearLayout that turns a horizontal drag into a page change on its MenuBase: a leftward drag
 * shows the next page and a rightward drag the previous one. Once a swipe is claimed, the children
 * receive a cancel. The touch start point and the swiped flag live on the host.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

class SwipeLayout extends LinearLayout {
    final MenuBase host;

    SwipeLayout(MenuBase paramMenuBase, Context paramContext) {
        super(paramContext);
        this.host = paramMenuBase;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        int dy;
        int dx;
        try {
            // While touch is disabled, all events are kept from the children
            if (!this.host.touchEnabled) {
                return true;
            }
            if ((this.host.isShowing()) && (this.host.swipeEnabled)) {
                // Action codes follow MotionEvent: 0 is down, 1 up, 2 move and 3 cancel.
                if (paramMotionEvent.getAction() == 0) {
                    this.host.downX = ((int) paramMotionEvent.getX());
                    this.host.downY = ((int) paramMotionEvent.getY());
                    this.host.swiped = false;
                } else if (paramMotionEvent.getAction() == 1) {
                    // An up that ends a swipe is also intercepted, so no child turns it into a
                    // click.
                    if (this.host.swiped) {
                        return this.host.swiped;
                    }

                } else if (paramMotionEvent.getAction() == 2) {
                    dx = (int) (paramMotionEvent.getX() - this.host.downX);
                    dy = (int) (paramMotionEvent.getY() - this.host.downY);
                    // Example: start x 100, now x 60, y moved 10, slop 16. dx is -40, wider than
                    // tall and past the slop, so showNext runs once.
                    if ((Math.abs(dx) > Math.abs(dy)) && (Math.abs(dx) > this.host.touchSlop) && (!this.host.swiped)) {
                        // The event is rewritten as a cancel and dispatched so the children drop
                        // the press before the page changes.
                        paramMotionEvent.setAction(3);
                        dispatchTouchEvent(paramMotionEvent);
                        if (dx < 0) {
                            this.host.showNext();
                        } else {
                            this.host.showPrevious();
                        }
                        this.host.swiped = true;
                        return true;
                    }
                }
            }
        } catch (Throwable localThrowable) {
            // After any throwable, the default interception decides.
            localThrowable.printStackTrace();
        }
        return super.onInterceptTouchEvent(paramMotionEvent);
    }
}
