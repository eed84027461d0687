/*
 * Runs a settings restore when the restore dialog's OK button is pressed, passing the chosen file
 * and password to SettingsBackupHelper. The return code picks the toast. On success, the network
 * entries are refreshed and a RestoreFinishRunnable is posted to the activity's handler. The
 * dialog is dismissed after every outcome.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.SettingsBackupHelper;
import com.pelvorix.fs.FileSystemManager;

class RestoreConfirmListener implements DialogInterface.OnClickListener {
	final EditText passwdText;
	final RestoreSettingsClickListener owner;
	final EditText dirText;

	RestoreConfirmListener(RestoreSettingsClickListener owner, EditText dirText, EditText passwdText) {
		this.owner = owner;
		this.dirText = dirText;
		this.passwdText = passwdText;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Return codes: 0 is success, -2 a path failure and -3 a password failure. -1 and any
		// other value show the generic restore failure.
		switch (new SettingsBackupHelper().restore(this.owner.activity, this.dirText.getText().toString(),
				this.passwdText.getText().toString())) {
		case 0:
			FileSystemManager.getInstance().refresh("net://*");
			ToastHelper.showResText(this.owner.activity, R.string.preference_setting_restore_succ, 1);
			// Posting queues the finishing step on the handler, so it runs after this click
			// handler rather than inside it.
			this.owner.activity.handler.post(new RestoreFinishRunnable(this));
			break;
		case -1:
			ToastHelper.showResText(this.owner.activity, R.string.preference_setting_restore_fail, 1);
			break;
		case -2:
			ToastHelper.showResText(this.owner.activity, R.string.preference_setting_backup_fail_path, 1);
			break;
		case -3:
			ToastHelper.showResText(this.owner.activity, R.string.preference_setting_backup_fail_password, 1);
			break;
		default:
			ToastHelper.showResText(this.owner.activity, R.string.preference_setting_restore_fail, 1);
		}
		dialog.dismiss();
	}
}
