/*
 * Click listener on a toolbar button's wrapper that forwards to the item's click listener.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;
import android.widget.Button;

import com.pelvorix.android.view.filter.ViewInfo;

class ToolbarButtonClickListener implements View.OnClickListener {
    final BottomMenuToolbar toolbar;
    final Button button;
    final ViewInfo item;

    ToolbarButtonClickListener(BottomMenuToolbar toolbar, Button button, ViewInfo item) {
        this.toolbar = toolbar;
        this.button = button;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Disabled buttons and items with no listener ignore the tap; the enabled check reads the
        // button because the wrapper receives the click.
        if (this.button.isEnabled() && this.item.getClickListener() != null) {
            this.item.getClickListener().onMenuItemClick(this.item);
        }
    }
}
