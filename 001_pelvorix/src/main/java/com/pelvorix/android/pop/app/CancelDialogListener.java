/*
 * Generic dialog button handler for the preference activity; a click only dismisses whichever
 * dialog it was attached to.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final PopPreferenceActivity activity;

	CancelDialogListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
	}
}
