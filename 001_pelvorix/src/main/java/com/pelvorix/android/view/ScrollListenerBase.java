package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;

/**
 * The scroll listener of a paged explorer view; the listeners that act on its scrolling extend it.
 */
class ScrollListenerBase extends RecyclerView.OnScrollListener {
    final ExplorerFragment owner;

    ScrollListenerBase(ExplorerFragment owner) {
        this.owner = owner;
    }
}
