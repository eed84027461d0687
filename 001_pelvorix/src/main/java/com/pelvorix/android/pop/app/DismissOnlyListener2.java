/*
 * Behaves like DismissOnlyListener: a click dismisses the attached dialog and changes no
 * preferences.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

class DismissOnlyListener2 implements DialogInterface.OnClickListener {
	final PopPreferenceActivity activity;

	DismissOnlyListener2(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
