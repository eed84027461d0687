/*
 * Gives every item in a RecyclerView the same inset on all four sides. The gap of about 2 dp is
 * converted to pixels once, at construction.
 */
package com.pelvorix.android.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the explorer's items apart: a small even gap around each cell.
 */
public class ContentItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public ContentItemDecoration(Context context) {
        // Rounds 2 dp to whole pixels: at density 1.5 it gives 3 + 0.5 = 3.5, which is cast to 3.
        gap = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(gap, gap, gap, gap);
    }
}
