/*
 * Negative-button handler for the backup dialog built by BackupSettingsClickListener. Clicking it
 * only dismisses that dialog, so nothing is saved.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

class BackupCancelListener implements DialogInterface.OnClickListener {
	final BackupSettingsClickListener owner;

	BackupCancelListener(BackupSettingsClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
