package com.pelvorix.android.ui.fastscroller.calculation.progress;

import android.support.v7.widget.RecyclerView;

/**
 * Vertical progress from the list's own scroll offset, range and extent, so it holds for any
 * layout manager.
 */
public class VerticalScrollProgressCalculator implements ScrollProgressCalculator {

    @Override
    public float calculateScrollProgress(RecyclerView recyclerView) {
        int scrollable = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        if (scrollable <= 0) {
            return 0.0F;
        }
        float progress = (float) recyclerView.computeVerticalScrollOffset() / scrollable;
        return Math.max(0.0F, Math.min(1.0F, progress));
    }
}
