/*
 * Cancel button of the backup folder chooser. It closes the chooser and leaves the backup dialog's
 * directory field unchanged.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

import com.pelvorix.android.widget.FileChooserDialog;

class PathSelectCancelListener implements DialogInterface.OnClickListener {
	final BackupPathButtonListener owner;
	final FileChooserDialog dialog;

	PathSelectCancelListener(BackupPathButtonListener owner, FileChooserDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(DialogInterface di, int which) {
		this.dialog.dismiss();
	}
}
