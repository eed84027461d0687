package com.pelvorix.android.ui.fastscroller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvorix.android.ui.fastscroller.calculation.progress.ScrollProgressCalculator;

/**
 * A fast scroller beside a RecyclerView: its handle follows the list while the list scrolls, and
 * touching or dragging along it jumps the list to the matching position. It shows itself when the
 * list scrolls and hides again a while after the list comes to rest.
 */
public abstract class AbsRecyclerViewFastScroller extends FrameLayout {
    private static final int HIDE_DELAY = 1500;

    RecyclerView recyclerView;
    VisibilityListener visibilityListener;
    /**
     * True while a finger is on the scroller; list scrolls then do not move the handle.
     */
    boolean draggingHandle;

    private RecyclerView.OnScrollListener onScrollListener;
    private final Runnable hideRunnable = new HideScrollerRunnable(this);

    public AbsRecyclerViewFastScroller(Context context) {
        super(context);
    }

    public AbsRecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsRecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract ScrollProgressCalculator getScrollProgressCalculator();

    /**
     * Places the handle at the given progress, 0 to 1.
     */
    protected abstract void moveHandleToProgress(float progress);

    /**
     * The progress, 0 to 1, that a touch at this event's position stands for.
     */
    protected abstract float getTouchProgress(MotionEvent event);

    /** Hears the scroller show and hide. */
    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * The listener to add to the list, so that the scroller follows it.
     */
    public RecyclerView.OnScrollListener getOnScrollListener() {
        if (onScrollListener == null) {
            onScrollListener = new RecyclerScrollListener(this);
        }
        return onScrollListener;
    }

    /**
     * Moves the handle and shows the scroller.
     */
    public void setProgress(float progress) {
        moveHandleToProgress(progress);
        show();
    }

    void onScrollIdle() {
        if (!draggingHandle) {
            removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, HIDE_DELAY);
        }
    }

    private void show() {
        removeCallbacks(hideRunnable);
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                draggingHandle = true;
                float progress = getTouchProgress(event);
                setProgress(progress);
                int last = recyclerView.getAdapter().getItemCount() - 1;
                if (last >= 0) {
                    post(new ScrollToPositionRunnable(this, Math.round(progress * last)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggingHandle = false;
                onScrollIdle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
