package com.pelvorix.android.ui.menu;

import android.view.View;

import com.pelvorix.android.view.filter.ViewInfo;

/**
 * A tap on a menu bar's button runs its entry.
 */
class MenuButtonClickListener implements View.OnClickListener {
    final ViewInfo item;

    MenuButtonClickListener(ViewInfo item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.performClick();
    }
}
