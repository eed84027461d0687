/*
 * Passes a click on the password preference to the activity's showPasswordDialog and returns true
 * to mark the click as handled.
 */
package com.pelvorix.android.pop.app;

import android.preference.Preference;

class PasswordPrefClickListener implements Preference.OnPreferenceClickListener {
	final PopPreferenceActivity activity;

	PasswordPrefClickListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public boolean onPreferenceClick(Preference preference) {
		this.activity.showPasswordDialog();
		return true;
	}
}
