/*
 * Handles a folder picked in the chooser: stores its path on the settings view, shows it in
 * display form and closes the dialog.
 */
package com.pelvorix.android.ui.view;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.OnFileSelectListener;
import com.pelvorix.android.widget.FileChooserDialog;
import com.pelvorix.fs.FileItem;

class FolderPathSelectedListener implements OnFileSelectListener {

	final FolderPickerClickListener owner;
	final FileChooserDialog dialog;

	FolderPathSelectedListener(FolderPickerClickListener owner,
			FileChooserDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onFileSelected(FileItem file) {
		// The raw path is stored; only the text field gets the PathUtils display form.
		owner.owner.path = file.getPath();
		owner.owner.pathText.setText(PathUtils
				.toDisplayPath(owner.owner.path));

		dialog.dismiss();
	}
}
