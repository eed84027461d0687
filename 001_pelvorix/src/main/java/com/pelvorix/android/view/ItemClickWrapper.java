/*
 * Wraps a long-click listener so the owner records which explorer view was long-pressed in
 * selectedView before the wrapped listener runs.
 */
package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemClickWrapper
        implements OnItemLongClickListener {
    final BaseExplorerView item;
    final NetworkView owner;
    final OnItemLongClickListener listener;

    ItemClickWrapper(NetworkView networkView, BaseExplorerView explorerView, OnItemLongClickListener longClickListener) {
        owner = networkView;
        item = explorerView;
        listener = longClickListener;
    }

    @Override
    public boolean onItemLongClick(RecyclerView parent, View view, int position) {
        owner.selectedView = item;
        listener.onItemLongClick(parent, view, position);
        // The wrapped listener's result is ignored, and the long click is always reported as
        // consumed.
        return true;
    }
}
