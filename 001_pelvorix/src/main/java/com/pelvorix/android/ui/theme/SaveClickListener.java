/*
 * On click, saves the activity's theme colors, shows the save-success text as a toast with
 * duration argument 0, then finishes the activity.
 */
package com.pelvorix.android.ui.theme;

import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

class SaveClickListener implements View.OnClickListener {
    final ThemeColorActivity activity;

    SaveClickListener(ThemeColorActivity themeColorActivity) {
        this.activity = themeColorActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.saveThemeColors();
        ToastHelper.showResText(this.activity, R.string.noteeditor_save_success, 0);
        this.activity.finish();
    }
}
