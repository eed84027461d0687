/*
 * Cancel button of the batch rename dialog: it only dismisses the dialog, so no names are computed
 * and no task starts.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final BatchRenameDialog renameDialog;

	CancelClickListener(BatchRenameDialog batchRenameDialog) {
		this.renameDialog = batchRenameDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
