/*
 * Routes a tap on a menu row to its item. The row's tag gives its position, which fetches the
 * item, fires its own click action, and then reports the position plus the menu's index offset.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

import com.pelvorix.android.view.filter.ViewInfo;

class ItemClickListener2 implements android.view.View.OnClickListener {
    final SingleColumnMenu menu;

    ItemClickListener2(SingleColumnMenu singlecolumnmenu) {
        menu = singlecolumnmenu;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer)view.getTag();
        ViewInfo viewinfo = menu.getItem(position);
        if (viewinfo != null) {
            viewinfo.performClick();
            menu.onItemClick(position + menu.indexOffset, viewinfo);
        }
    }
}
