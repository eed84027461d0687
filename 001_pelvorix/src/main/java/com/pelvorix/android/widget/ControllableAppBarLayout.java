/*
 * Expand and collapse requests are stored as a pending change and carried out only once the view
 * is ready. The view is ready after its first draw, or in a later layout pass with nonzero size.
 * The move itself is done by calling the parent CoordinatorLayout's AppBarLayout.Behavior
 * directly. expand records the request and calls requestLayout, and applyPendingChange then runs
 * the matching helper and resets the request to NONE. The bar must be attached as a direct
 * CoordinatorLayout child, and its behavior is cached during measure. Offset callbacks are mapped
 * to a State, and the listener is told only when that state changes.
 */
package com.pelvorix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;

/**
 * 可控制展开/折叠的AppBarLayout，折叠展开状态变化时通知OnStateChangeListener。
 */
public class ControllableAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Requested movement still waiting to be applied; NONE means nothing is pending.
     */
    enum ToolbarChange {
        COLLAPSE,
        COLLAPSE_WITH_ANIMATION,
        EXPAND,
        EXPAND_WITH_ANIMATION,
        NONE
    }

    public enum State {
        COLLAPSED,
        EXPANDED,
        IDLE
    }

    /**
     * Stays null until the first offset callback, so getState can return null before then.
     */
    private State state;
    /**
     * Set in onAttachedToWindow; each move helper checks that the parent is still reachable before
     * using behavior.
     */
    private WeakReference<CoordinatorLayout> coordinatorRef;
    /**
     * Cached from the layout params on the first measure, which comes before layout and draw,
     * where it is used.
     */
    private AppBarLayout.Behavior behavior;
    private ToolbarChange pendingChange = ToolbarChange.NONE;

    private OnStateChangeListener stateListener;

    public ControllableAppBarLayout(Context context) {
        super(context);
    }

    public ControllableAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clearing to NONE afterwards makes each request run once; NONE itself matches no case and
     * does nothing.
     */
    private synchronized void applyPendingChange() {
        switch (pendingChange) {
            case EXPAND:
                expandImmediately();
                break;
            case EXPAND_WITH_ANIMATION:
                expandWithAnimation();
                break;
            case COLLAPSE_WITH_ANIMATION:
                collapseWithAnimation();
                break;
            case COLLAPSE:
                collapse();
                break;
        }
        pendingChange = ToolbarChange.NONE;
    }

    /**
     * Flipped by the first onDraw; until then onLayout leaves pending changes alone.
     */
    private boolean drawn = false;

    private void collapse() {
        if (coordinatorRef.get() != null)
            behavior.onNestedPreScroll(coordinatorRef.get(), this, null, 0, this.getHeight(), new int[]{0, 0});
    }

    private void collapseWithAnimation() {
        if (coordinatorRef.get() != null) {
            // Upward fling with velocity equal to the height; the final true tells the behavior
            // the child consumed the fling.
            behavior.onNestedFling(coordinatorRef.get(), this, null, 0, this.getHeight(), true);
        }
    }

    private void expandImmediately() {
        if (coordinatorRef.get() != null)
            behavior.setTopAndBottomOffset(0);
    }

    private void expandWithAnimation() {
        if (coordinatorRef.get() != null)
            behavior.onNestedFling(coordinatorRef.get(), this, null, 0, -this.getHeight() * 5, false);
    }

    public void expand() {
        this.expand(false);
    }

    public void expand(boolean withAnimation) {
        // A later request replaces any earlier one that has not been applied yet.
        this.pendingChange = withAnimation ? ToolbarChange.EXPAND_WITH_ANIMATION : ToolbarChange.EXPAND;
        // The resulting onLayout applies the change if the view has been drawn; otherwise the
        // first onDraw does.
        this.requestLayout();
    }


    public State getState() {
        return state;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!(getLayoutParams() instanceof CoordinatorLayout.LayoutParams)
                || !(getParent() instanceof CoordinatorLayout)) {
            throw new IllegalStateException(
                    "ControllableAppBarLayout must be a direct child of CoordinatorLayout.");
        }
        coordinatorRef = new WeakReference<>((CoordinatorLayout) getParent());
        // Registers for offset callbacks so state and the listener follow every move, including
        // user scrolls.
        addOnOffsetChangedListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawn) {
            drawn = true;
            // Covers requests made before the view was ever drawn.
            if (this.pendingChange != ToolbarChange.NONE) {
                applyPendingChange();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Skips zero-width or zero-height passes, where moving the bar would act on a height of 0.
        if ((r - l) > 0 && (b - t) > 0) {
            if (drawn && this.pendingChange != ToolbarChange.NONE)
                applyPendingChange();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (behavior == null) {
            final CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) getLayoutParams();
            // This cast throws ClassCastException if the params carry no AppBarLayout.Behavior.
            behavior = (AppBarLayout.Behavior) p.getBehavior();
        }
    }

    /**
     * Called when the {@link AppBarLayout}'s layout offset has been changed. This allows
     * child views to implement custom behavior based on the offset (for instance pinning a
     * view at a certain y value).
     *
     * @param layout         the {@link AppBarLayout} which offset has changed
     * @param verticalOffset the vertical offset for the parent {@link AppBarLayout}, in px
     */
    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        // Example: with a total scroll range of 300, an offset of 0 gives EXPANDED, -150 gives
        // IDLE, and -300 or beyond gives COLLAPSED.
        if (verticalOffset == 0) {
            // The listener fires only on a transition, while state is updated whether or not a
            // listener is set.
            if (stateListener != null && state != State.EXPANDED) {
                stateListener.onStateChanged(ControllableAppBarLayout.State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
            if (stateListener != null && state != State.COLLAPSED) {
                stateListener.onStateChanged(ControllableAppBarLayout.State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (stateListener != null && state != State.IDLE) {
                stateListener.onStateChanged(ControllableAppBarLayout.State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateListener = listener;
    }

}
