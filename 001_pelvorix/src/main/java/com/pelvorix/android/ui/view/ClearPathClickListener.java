/*
 * Clears the chosen folder on the settings view, both the stored path and its text field, then
 * closes the folder chooser.
 */
package com.pelvorix.android.ui.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.pelvorix.android.widget.FileChooserDialog;

class ClearPathClickListener implements OnClickListener {

	final FolderPickerClickListener owner;
	final FileChooserDialog dialog;

	ClearPathClickListener(FolderPickerClickListener owner,
			FileChooserDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		// A null path means no folder is set; the text field is emptied to match.
		owner.owner.path = null;

		owner.owner.pathText.setText("");

		this.dialog.dismiss();
	}
}
