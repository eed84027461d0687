/*
 * Menu base that lets subclasses add a view to the inherited container.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ToolbarMenu extends MenuBase {
    public ToolbarMenu(Context context, boolean dock) {
        super(context, dock);
    }

    public void addMenuView(View view) {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills the container in both
        // directions.
        this.container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }
}
