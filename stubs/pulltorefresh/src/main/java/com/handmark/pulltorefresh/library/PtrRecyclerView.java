// Stands in for the pull-to-refresh library's RecyclerView flavour (see PullToRefreshBase).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PtrRecyclerView extends PullToRefreshBase<RecyclerView> {
    public PtrRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }

    public void finishRefresh() {
        onRefreshComplete();
    }
}
