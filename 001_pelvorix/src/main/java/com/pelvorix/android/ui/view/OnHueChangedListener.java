package com.pelvorix.android.ui.view;

/**
 * Hears the hue (0 to 360) picked on a ColorPickerHueView.
 */
public interface OnHueChangedListener {
    void onHueChanged(float hue);
}
