/*
 * Dialog button handler used by the preference activity; clicking it dismisses the dialog and does
 * nothing else.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final PopPreferenceActivity activity;

	DismissDialogListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
