package com.pelvorix.android.ui.menu;

import android.support.v7.app.ActionBar;

import com.pelvorix.android.pop.esclasses.ESActivity;

/**
 * Styles an activity's action bar: flat, with the title shown.
 */
public final class ActionBarHelper {

    private ActionBarHelper() {
    }

    public static void apply(ESActivity activity) {
        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            bar.setElevation(0);
            bar.setDisplayShowTitleEnabled(true);
        }
    }
}
