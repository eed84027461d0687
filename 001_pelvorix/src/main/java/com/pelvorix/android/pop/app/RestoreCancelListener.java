/*
 * Negative-button handler of the restore dialog built by RestoreSettingsClickListener. It
 * dismisses the dialog and restores nothing.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

class RestoreCancelListener implements DialogInterface.OnClickListener {
	final RestoreSettingsClickListener owner;

	RestoreCancelListener(RestoreSettingsClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
