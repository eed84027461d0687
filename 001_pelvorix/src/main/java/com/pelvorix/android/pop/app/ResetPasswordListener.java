/*
 * Confirm handler that asks the activity to reset the password and then dismisses the dialog, in
 * that order.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

class ResetPasswordListener implements DialogInterface.OnClickListener {
	final PopPreferenceActivity activity;

	ResetPasswordListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int i) {
		this.activity.resetPassword();
		dialog.dismiss();
	}
}
