/*
 * Holds one menu row's inflated view and button, which SingleColumnMenu.createItemView fills in,
 * and toggles the row's visibility so hidden rows can be reused later.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;
import android.widget.Button;

public class MenuItemView {
    public MenuItemView(SingleColumnMenu singlecolumnmenu) {
        owner = singlecolumnmenu;
    }

    public void show() {
        itemView.setVisibility(View.VISIBLE);
    }

    /**
     * A hidden row takes no space in the column.
     */
    public void hide() {
        itemView.setVisibility(View.GONE);
    }

    Button button;

    View itemView;

    final SingleColumnMenu owner;

}
