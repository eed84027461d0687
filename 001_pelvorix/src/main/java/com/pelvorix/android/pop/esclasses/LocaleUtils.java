package com.pelvorix.android.pop.esclasses;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.esclasses.strings.LocaleTables;

import java.util.Locale;

/**
 * The locale the app shows its text in, and the per-locale table for it.
 */
public final class LocaleUtils {
    private static Locale locale = Locale.getDefault();
    private static Locale tableLocale;
    private static SparseArray<Object> table;

    private LocaleUtils() {
    }

    /** Takes the activity's configured locale as the app's current one. */
    public static void applyLocale(ESActivity activity) {
        locale = activity.getResources().getConfiguration().locale;
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    public static String getLocalizedString(int id) {
        return ESResources.wrap(FexApplication.getInstance().getResources()).getString(id);
    }

    /** The table for a locale, built once and kept while that locale stays in use. */
    static synchronized SparseArray<Object> getTable(Locale forLocale) {
        if (!forLocale.equals(tableLocale)) {
            table = LocaleTables.forLocale(forLocale);
            tableLocale = forLocale;
        }
        return table;
    }
}
