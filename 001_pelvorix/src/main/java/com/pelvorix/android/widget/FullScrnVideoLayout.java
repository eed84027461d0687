/*
 * Frame layout that shows each ACTION_DOWN to an optional listener before normal dispatch, without
 * consuming the event.
 */
package com.pelvorix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FullScrnVideoLayout extends FrameLayout {

    private OnTouchListener touchListener;

    public FullScrnVideoLayout(Context context) {
        super(context);
    }

    public FullScrnVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScrnVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener's return value is ignored, so children still receive the whole gesture.
        if (this.touchListener != null && ev.getAction() == MotionEvent.ACTION_DOWN)
            touchListener.onTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }
}
