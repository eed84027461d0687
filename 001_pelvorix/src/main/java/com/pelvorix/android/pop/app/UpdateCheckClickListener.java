/*
 * Opens an update-check dialog against a fixed server address when the preference is clicked, and
 * returns true so the click counts as handled.
 */
package com.pelvorix.android.pop.app;

import android.preference.Preference;

import com.pelvorix.android.ui.dialog.UpdateCheckDialog;

class UpdateCheckClickListener implements Preference.OnPreferenceClickListener {
	final PopPreferenceActivity activity;

	UpdateCheckClickListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public boolean onPreferenceClick(Preference preference) {
		new UpdateCheckDialog(this.activity, 1, "http://update.vendor.example/up?id=1").show();
		return true;
	}
}
