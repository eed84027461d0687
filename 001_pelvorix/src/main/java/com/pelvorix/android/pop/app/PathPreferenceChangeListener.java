/*
 * Checks a newly entered first path before it is saved. Blank or invalid input opens dialog 105
 * and returns false, so the preference keeps its old value.
 */
package com.pelvorix.android.pop.app;

import android.preference.Preference;

class PathPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	final PopPreferenceActivity activity;

	PathPreferenceChangeListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public boolean onPreferenceChange(Preference preference, Object newValue) {
		String path = newValue.toString();
		if (path.trim().equals("")) {
			this.activity.showDialog(105);
			return false;
		}
		boolean ret = this.activity.isPathValid(path);
		// Validity is tested on the text as typed, and a trailing slash is added afterwards:
		// "/sdcard/a" is stored as "/sdcard/a/". inputPath and type 2 are recorded even when the
		// input is rejected.
		if (path.charAt(path.length() - 1) != '/') {
			path = path + "/";
		}
		this.activity.inputPath = path;
		this.activity.inputPathType = 2;
		if (ret) {
			this.activity.pathPreference.setSummary(path);
			this.activity.preferences.setPath(path);
			this.activity.pathPreference.setText(path);
			return true;
		}
		this.activity.showDialog(105);
		return false;
	}
}
