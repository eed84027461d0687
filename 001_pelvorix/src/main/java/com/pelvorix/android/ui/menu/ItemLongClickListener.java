/*
 * Shared long-click handler for DoubleColumnMenu cells. An item with its own long-click listener
 * runs it. Otherwise the item's title, or the string for its title resource, is shown as a short
 * toast. Every long press, including one on an empty cell, is reported as consumed.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.view.filter.ViewInfo;

class ItemLongClickListener implements View.OnLongClickListener {
    final DoubleColumnMenu menu;

    ItemLongClickListener(DoubleColumnMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onLongClick(View view) {
        int index = (Integer) view.getTag();
        ViewInfo item = this.menu.getItem(index);
        if (item == null) {
            return true;
        }
        if (item.getLongClickListener() == null) {
            CharSequence title = item.getTitle();
            CharSequence text = title;
            if (title == null) {
                text = ((DoubleColumnMenu) this.menu).context.getString(item.getTitleResId());
            }

            ToastHelper.showText(((DoubleColumnMenu) this.menu).context, text, 0);
        } else {
            item.performLongClick();
        }

        return true;
    }
}
