/*
 * Writes the new value of the recycle bin switch through FexApplication.putPreference and shows a
 * tip when the bin is turned off.
 */
package com.pelvorix.android.ui.preference;

import android.preference.Preference;
import android.widget.Toast;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

/**
 * Stores the recycle bin switch and tells the preference listeners; turning it off shows the tip.
 */
class RecycleChangeListener implements Preference.OnPreferenceChangeListener {
    final RecyclePreference activity;

    RecycleChangeListener(RecyclePreference activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        FexApplication.getInstance().putPreference(preference.getKey(), newValue);
        // The cast assumes a Boolean value, which fits a switch preference.
        if (!(Boolean) newValue) {
            ToastHelper.showResText(activity, R.string.disable_recycle_tip, Toast.LENGTH_SHORT);
        }
        // Returning true also lets the preference store the new value and update its own display.
        return true;
    }
}
