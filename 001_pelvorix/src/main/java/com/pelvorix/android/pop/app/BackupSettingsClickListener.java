/*
 * Builds and shows the backup dialog when the backup preference is clicked. It inflates the shared
 * backup_settings layout and pre-fills the directory field. It then wires three listeners:
 * BackupConfirmListener runs the backup from the two fields, BackupCancelListener closes the
 * dialog, and BackupPathButtonListener browses for a folder. Those listeners all reach the
 * preference activity through this object's activity field.
 */
package com.pelvorix.android.pop.app;

import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.util.PathUtils;

class BackupSettingsClickListener implements Preference.OnPreferenceClickListener {
	final PopPreferenceActivity activity;

	BackupSettingsClickListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public boolean onPreferenceClick(Preference preference) {
		LayoutInflater factory;
		// The file explorer activity's inflater is preferred; if getting it throws, the inflater
		// of this preference activity is used instead.
		try {
			factory = LayoutInflaterProvider.from(FileExplorerActivity.getInstance());
		} catch (Exception e) {
			factory = LayoutInflaterProvider.from(this.activity);
		}
		View view = factory.inflate(R.layout.backup_settings, null);
		Button select = (Button) view.findViewById(R.id.bk_select_button);
		final EditText dirText = (EditText) view.findViewById(R.id.bk_settings_dir);
		final EditText passwdText = (EditText) view.findViewById(R.id.bk_settings_passwd);
		((TextView) view.findViewById(R.id.bk_settings_file)).setText(R.string.bk_settings_save_dir);
		((TextView) view.findViewById(R.id.bk_settings_passwd_title)).setText(R.string.bk_settings_password);
		// Only the parent directory of the stored backup path is offered. When it is null the
		// field stays empty, and the Browse chooser starts at DateUtils' default path.
		final String defaultPath = PathUtils.getParentPath(AppContext.getInstance(this.activity).getBackupPath());
		if (defaultPath != null) {
			dirText.setText(defaultPath);
		}
		DialogBuilder builder = new DialogBuilder(this.activity).setTitle(R.string.action_backup).setPositiveButton(
				R.string.confirm_ok, new BackupConfirmListener(this, dirText, passwdText)).setNegativeButton(
				R.string.confirm_cancel, new BackupCancelListener(this));
		select.setOnClickListener(new BackupPathButtonListener(this, defaultPath, dirText));
		AppDialog d = builder.create();
		d.setContentView(view);
		d.show();
		// Returning true marks the preference click as handled.
		return true;
	}
}
