/*
 * Closes the dialog and does nothing else. It serves as the cancel button of the no-cloud dialog.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	private final CloudSyncMenuListener owner;
	
	DismissDialogListener(CloudSyncMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
