package com.pelvorix.android.ui.fastscroller.calculation.progress;

import android.support.v7.widget.RecyclerView;

/**
 * Tells how far a list has been scrolled, from 0 (at the start) to 1 (at the end).
 */
public interface ScrollProgressCalculator {
    float calculateScrollProgress(RecyclerView recyclerView);
}
