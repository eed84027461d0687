package com.pelvorix.android.pop.app.imageviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pelvorix.android.widget.PageChangeListener;

/**
 * Three picture slots used in turn: the shown one and its neighbours. A fling (or showNext /
 * showPrevious) picks the next or previous slot, wrapping from the last slot to the first; a drag
 * moves a zoomed picture; a tap clicks the pager.
 */
public class ImagePager extends FrameLayout {
    public static final int SLOTS = 3;

    private final GestureDetector gestureDetector;
    private PageChangeListener pageChangeListener;
    private int currentSlot;

    public ImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new PagerGestureListener(this));
        for (int i = 0; i < SLOTS; i++) {
            ImageViewTouch slot = new ImageViewTouch(context);
            slot.setVisibility(i == 0 ? VISIBLE : INVISIBLE);
            addView(slot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public ImageViewTouch getSlot(int slot) {
        return (ImageViewTouch) getChildAt(slot);
    }

    public ImageViewTouch getCurrentSlotView() {
        return getSlot(currentSlot);
    }

    /**
     * Shows slot without telling the listener; animate fades it in.
     */
    public void setCurrentSlot(int slot, boolean animate) {
        currentSlot = slot;
        for (int i = 0; i < SLOTS; i++) {
            getChildAt(i).setVisibility(i == slot ? VISIBLE : INVISIBLE);
        }
        if (animate) {
            getChildAt(slot).setAlpha(0f);
            getChildAt(slot).animate().alpha(1f).setDuration(300);
        }
    }

    public void showNext() {
        selectSlot((currentSlot + 1) % SLOTS);
    }

    public void showPrevious() {
        selectSlot((currentSlot + SLOTS - 1) % SLOTS);
    }

    /**
     * The listener moves the pictures; the pager shows the new slot once they are set.
     */
    private void selectSlot(int slot) {
        if (pageChangeListener != null) {
            pageChangeListener.onScrollStarted(currentSlot);
            pageChangeListener.onPageSelected(slot);
            pageChangeListener.onScrollFinished(currentSlot);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
