/*
 * Folder chooser opened by the settings view's folder picker, with allowFileSelection answering
 * false on every call.
 */
package com.pelvorix.android.ui.view;

import android.app.Activity;

import com.pelvorix.android.widget.FileChooserDialog;
import com.pelvorix.fs.FileFilter2;

class FolderPickerDialog extends FileChooserDialog {

	final FolderPickerClickListener owner;

	FolderPickerDialog(FolderPickerClickListener owner, Activity context,
			String path, FileFilter2 fileFilter, boolean sortDirectionFirst) {
		// Path, filter and sort flag go straight to FileChooserDialog.
		super(context, path, fileFilter, sortDirectionFirst);
		this.owner = owner;
	}

	@Override
	protected boolean allowFileSelection() {
		return false;
	}
}
