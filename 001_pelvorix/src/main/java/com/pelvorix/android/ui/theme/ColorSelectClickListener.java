/*
 * On click, resets the picker to the default resource color for the activity's colorTarget:
 * targets 1 to 5 each map to one color resource, and any other target leaves the color at 0.
 */
package com.pelvorix.android.ui.theme;

import android.view.View;

import com.pelvorix.android.pop.prp.R;

class ColorSelectClickListener implements View.OnClickListener {
    final ThemeColorActivity activity;

    ColorSelectClickListener(ThemeColorActivity themeColorActivity) {
        this.activity = themeColorActivity;
    }

    @Override
    public void onClick(View v) {
        int defaultColor = 0;
        if (this.activity.colorTarget == 1) {
            defaultColor = this.activity.getResColor(R.color.background_default);
        } else if (this.activity.colorTarget == 2) {
            defaultColor = this.activity.getResColor(R.color.main_content_text);
        } else if (this.activity.colorTarget == 3) {
            defaultColor = this.activity.getResColor(R.color.access_tab_bg);
        } else if (this.activity.colorTarget == 4) {
            defaultColor = this.activity.getResColor(R.color.access_content_bg);
        } else if (this.activity.colorTarget == 5) {
            defaultColor = this.activity.getResColor(R.color.access_text);
        }
        // setColor here does not notify, but setHue calls the hue view's listener, which, when it
        // is a HueChangeListener, forwards the hue to setHueChanged and so fires the color
        // listener.
        this.activity.colorPickerView.setColor(defaultColor);
        this.activity.hueView.setHue(defaultColor);
    }
}
