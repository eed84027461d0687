/*
 * Keeps the grid's empty-message view in step with the adapter: on a full data change, the empty
 * view is shown when there are no items and hidden otherwise.
 */
package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyViewObserver extends RecyclerView.AdapterDataObserver {

    final GridContentView owner;

    EmptyViewObserver(GridContentView owner) {
        super();

        this.owner = owner;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if (owner.adapter.getItemCount() == 0) {
            if (owner.emptyView != null)
                owner.emptyView.setVisibility(View.VISIBLE);
        } else {
            if (owner.emptyView != null)
                owner.emptyView.setVisibility(View.INVISIBLE);
        }


    }
}
