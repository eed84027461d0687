/*
 * Menu content built on SingleColumnMenu that dismisses its ActionPopupBase as soon as any item is
 * clicked.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;

import com.pelvorix.android.view.filter.ViewInfo;

class GridPopupDismisser extends SingleColumnMenu {
    final ActionPopupBase popup;

    GridPopupDismisser(ActionPopupBase popup, Context context, int columns) {
        super(context, columns);
        this.popup = popup;
    }

    @Override
    public void onItemClick(int position, ViewInfo vi) {
        this.popup.dismiss();
    }
}
