/*
 * Click listener made on each bind that passes the holder and its bound position to the owning
 * view's onItemClick.
 */
package com.pelvorix.android.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final GridAdapter adapter;

    final GridViewHolder holder;
    final int position;

    ItemClickListener(GridAdapter adapter, GridViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        this.adapter.owner.onItemClick(holder, v, position);
    }
}
