/*
 * Preference listener for the default search engine. It shows the chosen entry's label as the
 * preference summary and saves the new value under search_engine_default.
 */
package com.pelvorix.android.pop.app;

import android.preference.Preference;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.ui.preference.CustomListPreference;

class SearchEngineChangeListener implements Preference.OnPreferenceChangeListener {
    final PopPreferenceActivity activity;
    final CustomListPreference preference;

    SearchEngineChangeListener(PopPreferenceActivity activity, CustomListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference1, Object newValue) {
        CharSequence s = preference.getEntryForValue(newValue.toString());
        // When the value maps to no non-empty entry, the summary is left as it was, but the value
        // is still saved and the change is accepted.
        if (com.pelvorix.android.util.DeviceUtil.isNotEmpty(s)) preference.setSummary(s);
        FexApplication.getInstance().savePreference("search_engine_default", newValue);
        return true;
    }
}
