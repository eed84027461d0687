/*
 * Reacts to the remote sync switch. Turning it off stops all synchronizers, and returning true
 * always accepts the change.
 */
package com.pelvorix.android.pop.app;

import android.preference.Preference;

import com.pelvorix.android.pop.view.utils.RemoteSynchronizer;

class RemoteSyncPreferenceListener implements Preference.OnPreferenceChangeListener {
	final PopPreferenceActivity activity;

	RemoteSyncPreferenceListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Boolean.valueOf treats any text other than "true" (in any letter case) as off.
		if (!Boolean.valueOf(newValue.toString()).booleanValue()) {
			RemoteSynchronizer.stopAll();
		}
		return true;
	}
}
