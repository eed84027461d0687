package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.view.View;

/**
 * The property view of the install dialog's file: its name, type, place, size and dates.
 */
class PropertyViewController {
    final InstallDialog owner;
    private final View rootView;

    PropertyViewController(InstallDialog owner, Activity activity) {
        this.owner = owner;
        this.rootView = new PropertyPanel(activity, owner.item).createView();
    }

    View getRootView() {
        return rootView;
    }
}
