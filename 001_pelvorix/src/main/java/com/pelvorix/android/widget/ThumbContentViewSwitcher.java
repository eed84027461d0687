/*
 * Lays its children out side by side, each the size of the switcher, and shows one by scrolling
 * horizontally to it. A horizontal drag past the touch slop is taken from the children and scrolls
 * the pages. On release, a fling or a drag beyond half a page picks the next or previous page, and
 * snapToScreen slides there frame by frame through a Scroller and SnapStepRunnable. targetScreen
 * marks a slide in progress, and anything that clears it stops the frames. The listener hears the
 * drag start, each scroll offset, the page picked, state changes and the page settled on.
 */
package com.pelvorix.android.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages side by side, one screen wide each, switched by a horizontal swipe or in code. The page
 * change listener follows every move.
 */
public class ThumbContentViewSwitcher extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private PageChangeListener pageChangeListener;
    /**
     * The page settled on; only setCurrentScreen and the end of a slide change it, never a drag in
     * progress.
     */
    private int currentScreen;
    /**
     * The page a running slide heads for, or -1 when no slide runs; once it is -1, stepSnap stops
     * at the next frame.
     */
    private int targetScreen = -1;
    private float downX;
    private float lastX;
    /**
     * True from the move that passes the touch slop until the finger lifts; while it is true,
     * touches go to onTouchEvent and scroll offsets are reported.
     */
    private boolean dragging;

    public ThumbContentViewSwitcher(Context context) {
        super(context);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        // Four times the system minimum, so only a firm fling turns the page; slower releases fall
        // back to the half-page rule in onTouchEvent.
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
    }

    public void setPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** Whether a swipe may move to another page now. */
    protected boolean canSwitchScreen() {
        return true;
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    /** Shows page index at once. */
    public void setCurrentScreen(int index) {
        if (getChildCount() == 0) {
            return;
        }
        // Out-of-range indexes are clamped: -1 gives page 0, and 7 with three pages gives page 2.
        int page = Math.max(0, Math.min(index, getChildCount() - 1));
        // Stopping the scroller and clearing targetScreen ends any slide, so a SnapStepRunnable
        // already posted does nothing on its next frame.
        scroller.forceFinished(true);
        targetScreen = -1;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(page);
        }
        currentScreen = page;
        // Neither dragging nor targetScreen is set here, so this jump reports no onPageScrolled.
        scrollTo(page * getWidth(), 0);
        if (pageChangeListener != null) {
            pageChangeListener.onScrollFinished(page);
        }
    }

    /** Slides to page index. */
    public void snapToScreen(int index) {
        if (getChildCount() == 0) {
            return;
        }
        int page = Math.max(0, Math.min(index, getChildCount() - 1));
        // The distance from the current scroll to the page's left edge: width 1000, scrollX 1400
        // and page 2 give dx = 600.
        int dx = page * getWidth() - getScrollX();
        // Already resting on that page with no slide running, the call counts as a reselect rather
        // than a move.
        if (dx == 0 && page == currentScreen && scroller.isFinished()) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageReselected(page);
            }
            return;
        }
        targetScreen = page;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(page);
            pageChangeListener.onScrollStateChanged(SCROLL_STATE_SETTLING);
        }
        // The duration grows with the distance and is capped: a dx of 300 takes 400 ms, and any
        // move of 500 px or more takes 600 ms.
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(600, Math.abs(dx) + 100));
        // SnapStepRunnable reposts itself for as long as stepSnap returns true.
        ViewCompat.postOnAnimation(this, new SnapStepRunnable(this));
    }

    /** One frame of a slide; true while it goes on. */
    boolean stepSnap() {
        if (targetScreen < 0) {
            return false;
        }
        // computeScrollOffset advances the Scroller to the current time and returns true while the
        // animation still has frames.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            return true;
        }
        // Lands on the page edge for the current width, then clears the slide before the listener
        // is told, so listener calls already see the new page and no slide.
        scrollTo(targetScreen * getWidth(), 0);
        currentScreen = targetScreen;
        targetScreen = -1;
        if (pageChangeListener != null) {
            pageChangeListener.onScrollStateChanged(SCROLL_STATE_IDLE);
            pageChangeListener.onScrollFinished(currentScreen);
        }
        return false;
    }

    /**
     * Stops any slide and stops telling the listener; the pages go with the screen. Safe off the
     * UI thread.
     */
    public void destroy() {
        scroller.forceFinished(true);
        targetScreen = -1;
        pageChangeListener = null;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only moves from a drag or a slide are reported, while layout realignment and
        // setCurrentScreen stay silent; the offset is counted from currentScreen, so width 1000,
        // page 1 and l 1250 give 0.25.
        if (pageChangeListener != null && getWidth() > 0 && (dragging || targetScreen >= 0)) {
            float offset = (l - currentScreen * getWidth()) / (float) getWidth();
            pageChangeListener.onPageScrolled(currentScreen, Math.max(-1f, Math.min(1f, offset)));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child gets exactly the switcher's measured size, so each page is one switcher
        // wide.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Page i spans i*width to (i+1)*width, so a scrollX of i*width shows page i.
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        if (changed && targetScreen < 0) {
            // After a size change the scroll is put back on the current page, unless a slide is
            // moving it.
            scrollTo(currentScreen * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && getChildCount() > 1 && canSwitchScreen()
                        && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag(event);
                }
                break;
            default:
                break;
        }
        // Returning dragging leaves taps and short moves with the children; once a drag starts,
        // which needs more than one page and canSwitchScreen, the rest of the gesture comes to
        // onTouchEvent.
        return dragging;
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        lastX = event.getX();
        // A drag cancels any slide in progress, and currentScreen stays the page it was on.
        scroller.forceFinished(true);
        targetScreen = -1;
        if (getParent() != null) {
            // Keeps the ancestors from taking over the gesture while the pages are dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onScrollStarted(currentScreen);
            pageChangeListener.onScrollStateChanged(SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tracker is obtained once per gesture and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && getChildCount() > 1 && canSwitchScreen()
                        && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag(event);
                }
                if (dragging) {
                    // A finger moving left gives a positive dx and scrolls toward later pages; the
                    // scroll is clamped to the first and last page, so three pages 1000 wide allow
                    // 0..2000.
                    int dx = (int) (lastX - event.getX());
                    int max = (getChildCount() - 1) * getWidth();
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + dx)), 0);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int page = currentScreen;
                    // The offset from the current page in page widths, with Math.max guarding a
                    // zero width: width 1000, page 1 and scrollX 1600 give 0.6, which picks page
                    // 2.
                    float offset = (getScrollX() - currentScreen * getWidth()) / (float) Math.max(1, getWidth());
                    // A leftward fling (negative velocity) or more than half a page past goes
                    // forward, the mirror case goes back, and anything else snaps back;
                    // snapToScreen clamps pages out of range.
                    if (velocity < -minFlingVelocity || offset > 0.5f) {
                        page = currentScreen + 1;
                    } else if (velocity > minFlingVelocity || offset < -0.5f) {
                        page = currentScreen - 1;
                    }
                    snapToScreen(page);
                    // When snapToScreen started no slide, because the switcher is already on the
                    // page or has no children, the drag ends here, so the listener still hears
                    // idle and finished.
                    if (targetScreen < 0 && pageChangeListener != null) {
                        pageChangeListener.onScrollStateChanged(SCROLL_STATE_IDLE);
                        pageChangeListener.onScrollFinished(currentScreen);
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }
}
