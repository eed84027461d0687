/*
 * Long-click listener that forwards its bound position to the owning view's long-click listener,
 * read at click time, and always returns true whatever that listener returns.
 */
package com.pelvorix.android.view;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {

    final GridAdapter adapter;

    final int position;

    ItemLongClickListener(GridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public boolean onLongClick(View v) {
        this.adapter.owner.itemLongClickListener.onItemLongClick(this.adapter.owner.recyclerView, v, this.position);
        return true;
    }
}
