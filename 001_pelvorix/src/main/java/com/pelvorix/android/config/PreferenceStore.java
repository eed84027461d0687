/*
 * Reads integers from the application's default shared preferences, giving the default when the
 * key is absent.
 */
package com.pelvorix.android.config;

import android.preference.PreferenceManager;

import com.pelvorix.android.pop.FexApplication;

/**
 * The application's stored settings, by key.
 */
public class PreferenceStore {

    public static int getInt(String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(FexApplication.getInstance()).getInt(key, defaultValue);
    }
}
