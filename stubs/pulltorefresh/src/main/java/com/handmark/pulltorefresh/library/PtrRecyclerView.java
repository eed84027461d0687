// Stands in for the pull-to-refresh library's RecyclerView flavour (see PullToRefreshBase).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PtrRecyclerView extends PullToRefreshBase<RecyclerView> {
    public PtrRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, new RecyclerView(context));
    }
}
