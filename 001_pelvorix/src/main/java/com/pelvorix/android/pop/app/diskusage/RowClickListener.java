/*
 * Sends taps and long presses on a disk usage row to the fragment, using the holder's position at
 * the moment of the touch.
 */
package com.pelvorix.android.pop.app.diskusage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class RowClickListener implements View.OnClickListener, View.OnLongClickListener {
    final DiskUsageFragment fragment;
    final RecyclerView.ViewHolder holder;

    RowClickListener(DiskUsageFragment fragment, RecyclerView.ViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row has no place in the adapter, for example while being removed,
        // so the touch is dropped.
        if (position != RecyclerView.NO_POSITION) {
            fragment.onRowClicked(v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getAdapterPosition();
        // False when no long-click listener is set, so the press isn't consumed.
        return position != RecyclerView.NO_POSITION && fragment.itemLongClickListener != null
                && fragment.itemLongClickListener.onItemLongClick(fragment.recyclerView, v, position);
    }
}
