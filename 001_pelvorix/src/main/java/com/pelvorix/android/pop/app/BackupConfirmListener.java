/*
 * Runs a settings backup when the backup dialog's OK button is pressed, using the directory and
 * password fields handed over by BackupSettingsClickListener. On success it asks the file system
 * layer to refresh everything under that directory and shows a success toast; on a negative result
 * it shows a failure toast.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.SettingsBackupHelper;
import com.pelvorix.fs.FileSystemManager;

import java.io.File;

class BackupConfirmListener implements DialogInterface.OnClickListener {
	final EditText passwdText;
	final BackupSettingsClickListener owner;
	final EditText dirText;

	BackupConfirmListener(BackupSettingsClickListener owner, EditText dirText, EditText passwdText) {
		this.owner = owner;
		this.dirText = dirText;
		this.passwdText = passwdText;
	}

	public void onClick(DialogInterface dialog, int which) {
		String path = this.dirText.getText().toString();
		// The helper's result decides the outcome: 0 is success, a negative value is failure, and
		// a positive value shows no message at all.
		int ret = new SettingsBackupHelper().backup(this.owner.activity, path, this.passwdText.getText().toString());
		if (ret == 0) {
			String sPath = new File(path).getAbsolutePath();
			if (DeviceUtil.isNotEmpty((CharSequence) sPath)) {
				// Refresh everything below the backup directory
				if (sPath.endsWith("/")) {
					sPath = sPath + "*";
				} else {
					sPath = sPath + "/*";
				}
				FileSystemManager.getInstance().refresh(sPath);
			}
			ToastHelper.showResText(this.owner.activity, R.string.preference_setting_backup_succ, 1);
		} else if (ret < 0) {
			ToastHelper.showResText(this.owner.activity, R.string.preference_setting_backup_fail, 1);
		}
		// The dialog is dismissed after every result, including a positive one that shows no
		// toast.
		dialog.dismiss();
	}
}
