package com.pelvorix.android.result.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and fills the view of one type of result card.
 */
public interface ResultViewFactory {
    View createView(ViewGroup parent, Context context);

    void bindView(View view, ResultItem item, Context context, int position, RecyclerView.Adapter adapter);
}
