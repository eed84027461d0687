/*
 * Confirm button of the batch rename dialog. It passes the dialog to renameFiles, which dismisses
 * it only once the rename task has been started.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final BatchRenameDialog renameDialog;

	ConfirmClickListener(BatchRenameDialog batchRenameDialog) {
		this.renameDialog = batchRenameDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.renameDialog.renameFiles(dialog);
	}
}
