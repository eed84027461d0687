/*
 * Turns a tap on a menu row's view into a click on the menu item the row holds.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

import com.pelvorix.android.view.filter.ViewInfo;

class MenuRowClickListener implements View.OnClickListener {
    final ViewInfo item;

    MenuRowClickListener(ViewInfo item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.performClick();
    }
}
