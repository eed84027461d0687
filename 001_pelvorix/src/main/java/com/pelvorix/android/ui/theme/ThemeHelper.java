package com.pelvorix.android.ui.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;

/**
 * The app's theme: one instance for the process.
 */
public class ThemeHelper {
    private static ThemeHelper instance;

    private final Context context;

    private ThemeHelper(Context context) {
        this.context = context;
    }

    public static synchronized ThemeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeHelper(context.getApplicationContext());
        }
        return instance;
    }

    public int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * A background that shows the pressed drawable while pressed and the normal one otherwise.
     */
    public Drawable createSelector(int normalId, int pressedId) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, getDrawable(pressedId));
        selector.addState(new int[0], getDrawable(normalId));
        return selector;
    }
}
