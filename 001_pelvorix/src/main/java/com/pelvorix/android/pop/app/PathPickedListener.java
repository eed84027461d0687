/*
 * Used by the restore file chooser. When a file is picked, its full path is written into the
 * restore dialog's file field and the chooser closes.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.view.OnFileSelectListener;
import com.pelvorix.android.widget.FileChooserDialog;
import com.pelvorix.fs.FileItem;

class PathPickedListener implements OnFileSelectListener {
	final RestorePathButtonListener owner;
	final FileChooserDialog dialog;

	PathPickedListener(RestorePathButtonListener owner, FileChooserDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onFileSelected(FileItem filePath) {
		this.owner.dirText.setText(filePath.getPath());
		this.dialog.dismiss();
	}
}
