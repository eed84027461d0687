/*
 * ScrollView that reports each scroll change to an optional listener and returns false instead of
 * throwing when touch handling raises IllegalArgumentException. scheduleScrollCheck records the
 * current scroll position and posts scrollCheck after delayMillis, guarded by lock and the pending
 * flag so that one check is queued at a time.
 */
package com.pelvorix.android.pop.app.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    int delayMillis = 500;
    int lastScrollY;
    Object lock = new Object();
    boolean pending = false;
    ScrollViewListener scrollListener = null;
    Runnable scrollCheck = new ScrollCheckRunnable(this);

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void scheduleScrollCheck() {
        synchronized (this.lock) {
            // While pending is true, further calls post nothing and leave lastScrollY at the
            // position recorded first.
            if (!this.pending) {
                this.lastScrollY = getScrollY();
                postDelayed(this.scrollCheck, (long) this.delayMillis);
                this.pending = true;
            }
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return result;
        }
    }

    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener is null until setScrollViewListener is called, and setting it back to null
        // stops the callbacks.
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return result;
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }
}
