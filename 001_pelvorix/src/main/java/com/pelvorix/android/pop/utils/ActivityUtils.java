package com.pelvorix.android.pop.utils;

import android.app.Activity;
import android.os.Build;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;

/**
 * Window set-up shared by the screens.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * The status bar takes the colour of the screen's bar (from Lollipop on).
     */
    public static void setupWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(ThemeHelper.getInstance(activity).getColor(R.color.status_bar_bg));
        }
    }
}
