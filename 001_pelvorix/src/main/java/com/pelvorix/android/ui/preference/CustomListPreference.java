package com.pelvorix.android.ui.preference;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A list preference that can name the entry shown for any of its values.
 */
public class CustomListPreference extends ListPreference {

    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The entry shown for the value, or null when the value is not one of the list's.
     */
    public CharSequence getEntryForValue(String value) {
        int index = findIndexOfValue(value);
        return index >= 0 ? getEntries()[index] : null;
    }
}
