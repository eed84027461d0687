/*
 * Pairs a panel button and its container view with the owning ActivityMenuBase, and lets callers
 * show, hide or enable that view; code outside the constructor assigns both fields.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;
import android.widget.Button;

public class PanelButtonHolder {
    public PanelButtonHolder(ActivityMenuBase activitymenubase) {
        owner = activitymenubase;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void setEnabled(boolean flag) {
        view.setEnabled(flag);
    }

    /**
     * The hidden view takes no layout space.
     */
    public void hide() {
        view.setVisibility(View.GONE);
    }

    Button button;

    View view;

    final ActivityMenuBase owner;

}
