/*
 * OK button of the backup folder chooser. It closes the chooser and copies the folder the chooser
 * is currently showing into the backup dialog's directory field.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

import com.pelvorix.android.widget.FileChooserDialog;

class PathSelectOkListener implements DialogInterface.OnClickListener {
	final BackupPathButtonListener owner;
	final FileChooserDialog dialog;

	PathSelectOkListener(BackupPathButtonListener owner, FileChooserDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(DialogInterface di, int which) {
		this.dialog.dismiss();
		String path = this.dialog.getCurrentPath();
		this.owner.dirText.setText(path);
	}
}
