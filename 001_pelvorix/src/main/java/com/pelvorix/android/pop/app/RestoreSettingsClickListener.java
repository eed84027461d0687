/*
 * Builds and shows the restore dialog when the restore preference is clicked. It reuses the
 * backup_settings layout with restore labels and pre-fills the file field. It wires
 * RestoreConfirmListener to restore from the two fields, RestoreCancelListener to close the
 * dialog, and RestorePathButtonListener to browse for a file.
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

class RestoreSettingsClickListener implements Preference.OnPreferenceClickListener {
	final PopPreferenceActivity activity;

	RestoreSettingsClickListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public boolean onPreferenceClick(Preference preference) {
		LayoutInflater factory;
		// The file explorer activity's inflater is preferred; if getting it throws, this
		// preference activity's inflater is used instead.
		try {
			factory = LayoutInflaterProvider.from(FileExplorerActivity.getInstance());
		} catch (Exception e) {
			factory = LayoutInflaterProvider.from(this.activity);
		}
		View view = factory.inflate(R.layout.backup_settings, null);
		Button select = (Button) view.findViewById(R.id.bk_select_button);
		final EditText dirText = (EditText) view.findViewById(R.id.bk_settings_dir);
		// Unlike the backup dialog, which offers only the parent directory, this field gets the
		// full stored backup path as the file to restore.
		dirText.setText(AppContext.getInstance(this.activity).getBackupPath());
		final EditText passwdText = (EditText) view.findViewById(R.id.bk_settings_passwd);
		((TextView) view.findViewById(R.id.bk_settings_file)).setText(R.string.bk_settings_restore_file);
		((TextView) view.findViewById(R.id.bk_settings_passwd_title)).setText(R.string.bk_settings_password);
		DialogBuilder builder = new DialogBuilder(this.activity).setTitle(R.string.action_restore).setPositiveButton(
				R.string.confirm_ok, new RestoreConfirmListener(this, dirText, passwdText)).setNegativeButton(
				R.string.confirm_cancel, new RestoreCancelListener(this));
		select.setOnClickListener(new RestorePathButtonListener(this, dirText));
		AppDialog d = builder.create();
		d.setContentView(view);
		d.show();
		// Returning true marks the preference click as handled.
		return true;
	}
}
