/*
 * Relays RecyclerView scroll events to the fast scroller. Reaching the idle state calls
 * onScrollIdle, and vertical scroll steps update the scroller's progress.
 */
package com.pelvorix.android.ui.fastscroller;

import android.support.v7.widget.RecyclerView;

import com.pelvorix.android.ui.fastscroller.calculation.progress.ScrollProgressCalculator;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final AbsRecyclerViewFastScroller scroller;

    RecyclerScrollListener(AbsRecyclerViewFastScroller absRecyclerViewFastScroller) {
        scroller = absRecyclerViewFastScroller;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            scroller.onScrollIdle();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ScrollProgressCalculator scrollProgressCalculator = scroller.getScrollProgressCalculator();
        // With no progress calculator set, the progress falls back to 0.
        float progress = scrollProgressCalculator != null? scrollProgressCalculator.calculateScrollProgress(recyclerView):0.0F;
        // Nothing is pushed while the handle is being dragged, or when the step moved only
        // horizontally (dy of 0).
        if (!this.scroller.draggingHandle && dy != 0) {
            scroller.setProgress(progress);
        }
    }
}
