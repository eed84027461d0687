/*
 * Horizontal scroll view that takes over a touch gesture once the finger has moved more than 10
 * pixels along x from where it went down, blocking its parents from intercepting. It lets them
 * intercept again on smaller moves, up or cancel.
 */
package com.pelvorix.android.pop.esclasses;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ESHorizontalScrollView extends HorizontalScrollView {

    float startX = 0;

    public ESHorizontalScrollView(Context context) {
        super(context);
    }

    public ESHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ESHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ESHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // Only x movement counts. Down at 100 and a move to 112 gives 12, which is above
                // 10, so the gesture is intercepted; a move to 105 is not.
                if (Math.abs(ev.getX() - startX) > 10) {
                    this.requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                // small moves fall through and release the parent
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.requestDisallowInterceptTouchEvent(false);
                break;
        }
        // A down event, small moves, up and cancel are all left to HorizontalScrollView to decide.
        return super.onInterceptTouchEvent(ev);
    }
}
