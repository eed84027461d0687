/*
 * Copies each changed preference into the application's preference store under its key, and also
 * tells AppContext when hidden_file changes. It returns true, so the preference screen keeps the
 * new value.
 */
package com.pelvorix.android.pop.app;

import android.preference.Preference;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;

class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    final PopPreferenceActivity activity;

    PreferenceChangeListener(PopPreferenceActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        FexApplication.getInstance().putPreference(key, newValue);
        if ("hidden_file".equals(key)) {
            // For this key the value must be a Boolean, or the cast throws.
            AppContext.getInstance(activity).setShowHiddenFiles((Boolean) newValue,false);
        }
        return true;
    }
}
