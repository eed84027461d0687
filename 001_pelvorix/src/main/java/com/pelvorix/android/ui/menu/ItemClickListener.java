/*
 * Shared click handler for DoubleColumnMenu cells. It reads the cell index from the button tag,
 * runs the item's own click action, then reports the offset index to onItemSelected. Presses on
 * cells without an item do nothing.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

import com.pelvorix.android.view.filter.ViewInfo;

class ItemClickListener implements View.OnClickListener {
    final DoubleColumnMenu menu;

    ItemClickListener(DoubleColumnMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        int index = (Integer) view.getTag();
        ViewInfo item = this.menu.getItem(index);
        if (item != null) {
            item.performClick();
            this.menu.onItemSelected(index + this.menu.idOffset, item);
        }

    }
}
