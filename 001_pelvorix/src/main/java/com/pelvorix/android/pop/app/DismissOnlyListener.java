/*
 * Click handler that closes the dialog it is attached to, without changing any setting or state.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

class DismissOnlyListener implements DialogInterface.OnClickListener {
	final PopPreferenceActivity activity;

	DismissOnlyListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
