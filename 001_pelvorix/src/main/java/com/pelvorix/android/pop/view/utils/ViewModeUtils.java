package com.pelvorix.android.pop.view.utils;

import android.content.Context;

/**
 * The view mode a place is shown in by default.
 */
public class ViewModeUtils {
    /** Every place opens in the grid (mode 0), as a new window does. */
    public static int getDefaultViewMode(Context context, String path) {
        return 0;
    }
}
