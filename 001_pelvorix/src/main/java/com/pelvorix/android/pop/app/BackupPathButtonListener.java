/*
 * Handles the Browse button in the backup dialog by opening a folder chooser. The chooser starts
 * at the pre-filled default path, or at DateUtils' default path when none was found. OK writes the
 * chooser's current folder back into the dialog's directory field; Cancel only closes the chooser.
 */
package com.pelvorix.android.pop.app;

import android.view.View;
import android.widget.EditText;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.widget.FileChooserDialog;

class BackupPathButtonListener implements View.OnClickListener {
	final String path;
	final BackupSettingsClickListener owner;
	final EditText dirText;

	BackupPathButtonListener(BackupSettingsClickListener owner, String path, EditText dirText) {
		this.owner = owner;
		this.path = path;
		this.dirText = dirText;
	}

	public void onClick(View v) {
		boolean showHidden = AppContext.getInstance(this.owner.activity).isShowHiddenFiles();
		BackupFileFilter filter = new BackupFileFilter(this, showHidden);
		// Position argument for the chooser: -1 by default, and -2 when AppConfig reports a large
		// screen.
		int pos = -1;
		if (AppConfig.isLargeScreen) {
			pos = -2;
		}
		// The path field is the parent directory computed when the backup dialog opened, so every
		// press starts from the same place.
		final FileChooserDialog fileDialog = new FileChooserDialog(this.owner.activity,
				this.path != null ? this.path : DateUtils.getDefaultPath(), filter, pos);
		fileDialog.setTitle(this.owner.activity.getText(R.string.action_select));
		fileDialog.setConfirmButton(this.owner.activity.getString(R.string.confirm_ok), new PathSelectOkListener(this,
				fileDialog));
		fileDialog.setCancelButton(this.owner.activity.getString(R.string.confirm_cancel),
				new PathSelectCancelListener(this, fileDialog));
		fileDialog.show();
	}
}
