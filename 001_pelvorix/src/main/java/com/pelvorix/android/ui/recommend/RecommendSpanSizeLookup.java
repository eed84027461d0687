package com.pelvorix.android.ui.recommend;

import android.support.v7.widget.GridLayoutManager;

/**
 * Spans of the app lists' grid: each recommended app and each item takes one cell; with the
 * recommendations off, the items alone (one cell each) are laid out.
 */
public class RecommendSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final GridLayoutManager layoutManager;
    boolean showRecommend = true;

    public RecommendSpanSizeLookup(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setShowRecommend(boolean showRecommend) {
        this.showRecommend = showRecommend;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
