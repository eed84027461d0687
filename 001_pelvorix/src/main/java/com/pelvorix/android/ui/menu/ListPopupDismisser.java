/*
 * Menu content built on DoubleColumnMenu, used by non-floating ActionPopupBase instances;
 * selecting any item dismisses the popup.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;

import com.pelvorix.android.view.filter.ViewInfo;

class ListPopupDismisser extends DoubleColumnMenu {
    final ActionPopupBase popup;

    ListPopupDismisser(ActionPopupBase popup, Context context, int columns) {
        super(context, columns);
        this.popup = popup;
    }

    @Override
    public void onItemSelected(int position, ViewInfo vi) {
        this.popup.dismiss();
    }
}
