package com.pelvorix.android.ui.preference;

/**
 * Told of each setting changed through FexApplication.putPreference.
 */
public interface PreferenceChangeListener {
    void onPreferenceChanged(String key, Object value);
}
