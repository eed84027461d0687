package com.pelvorix.android.view.filter;

/**
 * Told of a long press on a menu item.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(ViewInfo vi);
}
