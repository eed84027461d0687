/*
 * Loads the recycle bin settings from XML and attaches the change listener to the "recycle_bin"
 * switch.
 */
package com.pelvorix.android.ui.preference;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.pelvorix.android.pop.prp.R;

/**
 * The recycle bin's settings screen.
 */
public class RecyclePreference extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findPreference can only find entries that have already been loaded from the XML, so this
        // must run first.
        addPreferencesFromResource(R.xml.recycle_preferences);
        findPreference("recycle_bin").setOnPreferenceChangeListener(new RecycleChangeListener(this));
    }
}
