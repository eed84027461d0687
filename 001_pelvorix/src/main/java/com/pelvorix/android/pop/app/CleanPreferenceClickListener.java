package com.pelvorix.android.pop.app;

import android.preference.Preference;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.ThumbnailLoader;
import com.pelvorix.android.ui.view.ToastHelper;

class CleanPreferenceClickListener implements Preference.OnPreferenceClickListener {
	final PopPreferenceActivity activity;

	CleanPreferenceClickListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public boolean onPreferenceClick(Preference preference) {
		// Clears cached thumbnails and confirms with a short toast; the click is always reported
		// as handled.
		ThumbnailLoader.clean(this.activity);
		ToastHelper.showResText(this.activity, R.string.clean_prefer_success, 0);
		return true;
	}
}
