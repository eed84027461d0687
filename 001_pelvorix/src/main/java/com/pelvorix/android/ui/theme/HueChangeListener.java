/*
 * Forwards each hue chosen on the hue bar to the activity's color picker, which keeps its
 * saturation, value and alpha.
 */
package com.pelvorix.android.ui.theme;

import com.pelvorix.android.ui.view.OnHueChangedListener;

class HueChangeListener implements OnHueChangedListener {
    final ThemeColorActivity activity;

    HueChangeListener(ThemeColorActivity themeColorActivity) {
        this.activity = themeColorActivity;
    }

    @Override
    public void onHueChanged(float hue) {
        this.activity.colorPickerView.setHueChanged(hue);
    }
}
