/*
 * Cancel button of the restore file chooser. It closes the chooser and leaves the restore dialog's
 * file field as it was.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

import com.pelvorix.android.widget.FileChooserDialog;

class RestorePathCancelListener implements DialogInterface.OnClickListener {
	final RestorePathButtonListener owner;
	final FileChooserDialog dialog;

	RestorePathCancelListener(RestorePathButtonListener owner, FileChooserDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(DialogInterface di, int which) {
		this.dialog.dismiss();
	}
}
