/*
 * Hides a visible fast scroller when run and reports INVISIBLE to its visibility listener, if one
 * is set.
 */
package com.pelvorix.android.ui.fastscroller;

import android.view.View;

class HideScrollerRunnable implements Runnable {
    private final AbsRecyclerViewFastScroller scroller;

    HideScrollerRunnable(AbsRecyclerViewFastScroller absRecyclerViewFastScroller) {
        scroller = absRecyclerViewFastScroller;
    }

    @Override
    public void run() {
        // A scroller that is already invisible or gone is left alone, and no callback fires.
        if (scroller.getVisibility() == View.VISIBLE) {
            scroller.setVisibility(View.INVISIBLE);
            if (scroller.visibilityListener != null) {
                scroller.visibilityListener.onVisibilityChanged(View.INVISIBLE);
            }
        }
    }
}
