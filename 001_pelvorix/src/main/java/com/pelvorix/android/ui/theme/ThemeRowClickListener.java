/*
 * Opens the colour editor for the fixed target this row was built with, through
 * ThemeActivity.editColor.
 */
package com.pelvorix.android.ui.theme;

import android.view.View;

class ThemeRowClickListener implements View.OnClickListener {
    final ThemeActivity activity;
    final int target;

    ThemeRowClickListener(ThemeActivity activity, int target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        activity.editColor(target);
    }
}
