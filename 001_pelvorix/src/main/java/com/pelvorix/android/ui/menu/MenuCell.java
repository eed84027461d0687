/*
 * One cell of a DoubleColumnMenu, pairing the inflated row view with its button.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;
import android.widget.Button;

public class MenuCell {
    final DoubleColumnMenu owner;
    View view;
    Button button;

    public MenuCell(DoubleColumnMenu owner) {
        this.owner = owner;
    }

    /**
     * Makes the cell visible with no icon or text, leaving it blank until bindItem fills it.
     */
    public void resetView() {
        this.view.setVisibility(View.VISIBLE);
        this.button.setCompoundDrawables(null, null, null, null);
        this.button.setText(null);
    }

    public void show() {
        this.view.setVisibility(View.VISIBLE);
    }

    /**
     * GONE, rather than INVISIBLE, so a hidden cell takes no space in its column.
     */
    public void hide() {
        this.view.setVisibility(View.GONE);
    }
}
