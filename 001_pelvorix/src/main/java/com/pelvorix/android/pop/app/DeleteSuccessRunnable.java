/*
 * Runs after text deletion succeeds: it disables the delete preference, dismisses managed dialog
 * 102 and shows a success toast.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

class DeleteSuccessRunnable implements Runnable {
	final PopPreferenceActivity activity;

	DeleteSuccessRunnable(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public void run() {
		this.activity.deleteTextPreference.setEnabled(false);
		try {
			// If dialog 102 was never shown, this throws IllegalArgumentException, which is
			// swallowed and also skips the toast.
			this.activity.dismissDialog(102);
			ToastHelper.showResText(this.activity, R.string.delete_text_success, 0);
		} catch (IllegalArgumentException e) {
		}
	}
}
