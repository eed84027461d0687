/*
 * Relays each color picked in the color picker to the activity: it flags the color as modified,
 * passes it to applyColor, and repaints the preview view's background drawable with that color.
 */
package com.pelvorix.android.ui.theme;

import com.pelvorix.android.ui.view.OnColorChangedListener;

class ColorChangeListener implements OnColorChangedListener {
    final ThemeColorActivity activity;

    ColorChangeListener(ThemeColorActivity themeColorActivity) {
        this.activity = themeColorActivity;
    }

    @Override
    public void onIndexChanged(int color) {
        this.activity.colorModified = true;
        this.activity.applyColor(color);
        this.activity.previewDrawable.setColor(color);
        this.activity.previewView.setBackgroundDrawable(this.activity.previewDrawable);
    }
}
