/*
 * Cancel button of the folder chooser: closes the dialog and leaves the settings view's stored
 * path and its text unchanged.
 */
package com.pelvorix.android.ui.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.pelvorix.android.widget.FileChooserDialog;

class DialogCancelClickListener implements OnClickListener {

	final FolderPickerClickListener owner;
	final FileChooserDialog dialog;

	DialogCancelClickListener(FolderPickerClickListener owner,
			FileChooserDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.dialog.dismiss();
	}
}
