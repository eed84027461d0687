package com.pelvorix.android.pop.app;

import android.preference.Preference;

/**
 * A protection box: turning it on asks for a new password unless one is in force already; turning
 * it off asks for the password. The dialogs tick or clear the box themselves.
 */
class ProtectionChangeListener implements Preference.OnPreferenceChangeListener {
    final PopPreferenceActivity activity;
    final int setMode;
    final int clearMode;

    ProtectionChangeListener(PopPreferenceActivity activity, int setMode, int clearMode) {
        this.activity = activity;
        this.setMode = setMode;
        this.clearMode = clearMode;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if ((Boolean) newValue) {
            if (activity.isProtected()) {
                // The box stores its state under the key FexApplication keeps the protection in.
                return true;
            }
            activity.showDialog(setMode);
        } else {
            activity.showDialog(clearMode);
        }
        return false;
    }
}
