/*
 * Default long-click action that BottomMenuToolbar gives items without their own; it shows the
 * item's title as a toast using the toolbar's context.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.view.filter.OnItemLongClickListener;
import com.pelvorix.android.view.filter.ViewInfo;

class ToolbarItemToastListener implements OnItemLongClickListener {
    final BottomMenuToolbar toolbar;

    ToolbarItemToastListener(BottomMenuToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onItemLongClick(ViewInfo vi) {
        ToastHelper.showText(this.toolbar.context, vi.getTitle(), 0);
    }
}
