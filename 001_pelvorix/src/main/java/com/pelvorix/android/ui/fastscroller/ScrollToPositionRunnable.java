/*
 * Jumps the scroller's RecyclerView to a fixed adapter position when run, reading the recyclerView
 * field at run time rather than at construction.
 */
package com.pelvorix.android.ui.fastscroller;

class ScrollToPositionRunnable implements Runnable {
    private final AbsRecyclerViewFastScroller scroller;
    private final int position;

    ScrollToPositionRunnable(AbsRecyclerViewFastScroller absRecyclerViewFastScroller, int i) {
        scroller = absRecyclerViewFastScroller;
        position = i;
    }

    @Override
    public void run() {
        scroller.recyclerView.scrollToPosition(position);
    }
}
