/*
 * Long-click listener on a toolbar button's wrapper that delegates to the item's own long-click
 * handling and always consumes the event.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

import com.pelvorix.android.view.filter.ViewInfo;

class ToolbarButtonLongClickListener implements View.OnLongClickListener {
    final BottomMenuToolbar toolbar;
    final ViewInfo item;

    ToolbarButtonLongClickListener(BottomMenuToolbar toolbar, ViewInfo item) {
        this.toolbar = toolbar;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        this.item.performLongClick();
        return true;
    }
}
