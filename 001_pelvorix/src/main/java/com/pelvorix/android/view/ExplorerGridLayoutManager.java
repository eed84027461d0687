package com.pelvorix.android.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid inside a scrolling list: it lays out all its rows and leaves scrolling to the list.
 */
class ExplorerGridLayoutManager extends GridLayoutManager {

    ExplorerGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
