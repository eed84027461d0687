package com.pelvorix.android.ui.menu;

import android.view.View;

import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.view.filter.ViewInfo;

/**
 * Handles a long press on a menu row and always reports the press as consumed. If the item has a
 * long-click listener, that listener runs; otherwise the item's title is shown with ToastHelper.
 */
class ItemLongClickListener2 implements android.view.View.OnLongClickListener {
    final SingleColumnMenu menu;

    ItemLongClickListener2(SingleColumnMenu singlecolumnmenu) {
        menu = singlecolumnmenu;
    }

    @Override
    public boolean onLongClick(View view) {
        int position = (Integer)view.getTag();
        ViewInfo viewinfo = menu.getItem(position);
        if (viewinfo != null) {
            if (viewinfo.getLongClickListener() == null) {
                CharSequence charsequence = viewinfo.getTitle();
                if (charsequence == null) {
                    // Falls back to the title string resource when the item has no title text.
                    charsequence = menu.context.getString(viewinfo.getTitleResId());
                }
                ToastHelper.showText(menu.context, charsequence, 0);
            } else {
                viewinfo.performLongClick();
            }
        }
        // Returning true consumes the press, even when the position matches no item, so Android
        // does not also fire the row's normal click.
        return true;
    }
}
