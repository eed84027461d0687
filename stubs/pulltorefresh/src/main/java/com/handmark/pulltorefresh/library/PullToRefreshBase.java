// Stands in for the pull-to-refresh library (com.handmark.pulltorefresh.library), which is not
// served: a layout around one refreshable view that calls its listener when the view, already at
// its top, is pulled down far enough, with only the members the app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        DISABLED, PULL_FROM_START
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    // how far (in pixels) the view must be pulled to refresh
    static final int PULL_DISTANCE = 100;

    private final T refreshableView;
    private final TextView header;
    private Mode mode = Mode.PULL_FROM_START;
    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private float downY = -1;

    public PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.refreshableView = refreshableView;
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPullLabel(CharSequence label) {
        pullLabel = label;
    }

    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    /** The refresh is over: the header goes. */
    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = refreshableView.canScrollVertically(-1) ? -1 : event.getY();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && downY >= 0 && event.getY() > downY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing || downY < 0) {
            return false;
        }
        boolean far = event.getY() - downY >= PULL_DISTANCE;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                header.setText(far ? releaseLabel : pullLabel);
                header.setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
                downY = -1;
                if (far && listener != null) {
                    refreshing = true;
                    header.setText(refreshingLabel);
                    listener.onRefresh(this);
                } else {
                    header.setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }
}
