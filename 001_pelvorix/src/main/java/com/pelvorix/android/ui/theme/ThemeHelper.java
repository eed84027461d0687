package com.pelvorix.android.ui.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

/**
 * The app's theme: one instance for the process.
 */
public class ThemeHelper {
    private static final String MATERIAL_THEME = "com.pelvorix.android.pop.classic.material";
    private static final String PREFS = "theme_colors";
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

    /**
     * The colour saved for this resource by the theme editor, else the resource's own.
     */
    public int getColor(int id) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = context.getResources().getResourceEntryName(id);
        if (prefs.contains(key)) {
            return prefs.getInt(key, 0);
        }
        return ContextCompat.getColor(context, id);
    }

    /**
     * Saves a custom colour for a colour resource (keyed by its name, which stays the same
     * across builds).
     */
    public void saveColor(int id, int color) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(context.getResources().getResourceEntryName(id), color).apply();
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public Drawable getFolderIcon() {
        return getDrawable(R.drawable.format_folder);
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

    /**
     * True while the material theme package is installed: the explorer then uses its material
     * layouts.
     */
    public boolean isMaterialTheme() {
        try {
            context.getPackageManager().getPackageInfo(MATERIAL_THEME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The theme in use: the material theme while it is installed, else the default one.
     */
    public ThemeData getCurrentTheme() {
        return new ThemeData(PathUtils.getThemeDir() + (isMaterialTheme() ? MATERIAL_THEME : "default") + "/");
    }

    /**
     * The screens' background, in the colour the theme editor may have changed.
     */
    public Drawable getBackgroundDrawable() {
        return new ColorDrawable(getColor(R.color.background_default));
    }

    /**
     * Whether screens show their menu items in the action bar (the material theme) rather than
     * in a bottom toolbar.
     */
    public boolean isNativeMenuEnabled() {
        return isMaterialTheme();
    }

    /**
     * The colour of the text on the main content.
     */
    public int getTextColor() {
        return getColor(R.color.main_content_text);
    }
}
