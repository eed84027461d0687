/*
 * Handles the Browse button in the restore dialog by opening a file chooser at DateUtils' default
 * path, filtered by RestoreFileFilter. Picking a file fills the dialog's file field through
 * PathPickedListener. The middle button closes the chooser without any change.
 */
package com.pelvorix.android.pop.app;

import android.view.View;
import android.widget.EditText;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.widget.FileChooserDialog;

class RestorePathButtonListener implements View.OnClickListener {
	final RestoreSettingsClickListener owner;
	final EditText dirText;

	RestorePathButtonListener(RestoreSettingsClickListener owner, EditText dirText) {
		this.owner = owner;
		this.dirText = dirText;
	}

	public void onClick(View v) {
		boolean showHidden = AppContext.getInstance(this.owner.activity).isShowHiddenFiles();
		RestoreFileFilter filter = new RestoreFileFilter(this, showHidden);
		// Same position argument as the backup chooser: -1 normally, -2 on large screens.
		int pos = -1;
		if (AppConfig.isLargeScreen) {
			pos = -2;
		}
		final FileChooserDialog fileDialog = new FileChooserDialog(this.owner.activity, DateUtils.getDefaultPath(),
				filter, pos);
		fileDialog.setTitle(this.owner.activity.getText(R.string.action_select));
		// Unlike the backup chooser, this one has no OK button; selecting a file counts as the
		// confirmation.
		fileDialog.setOnFileSelectedListener(new PathPickedListener(this, fileDialog));
		fileDialog.setMiddleButton(this.owner.activity.getString(R.string.confirm_cancel),
				new RestorePathCancelListener(this, fileDialog));
		fileDialog.show();
	}
}
