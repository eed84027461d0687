/*
 * Applies the change-password dialog. It reads the old, new and confirm fields, requires new and
 * confirm to match and old to equal the stored password, then stores the new one. Storing an empty
 * new password also unchecks all three protection preferences, turns them off in the application
 * object and disables the change-password entry. Every branch shows a toast and dismisses the
 * dialog.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.view.ToastHelper;

class ChangePasswordConfirmListener implements DialogInterface.OnClickListener {
	final PopPreferenceActivity activity;

	ChangePasswordConfirmListener(PopPreferenceActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		AppDialog d = (AppDialog) dialog;
		String oldPasswd = ((EditText) d.findViewById(R.id.pincode_old_passwd)).getText().toString();
		String newPasswd = ((EditText) d.findViewById(R.id.pincode_new_passwd)).getText().toString();
		if (newPasswd == null) {
			newPasswd = new String("");
		}
		String confirmPasswd = ((EditText) d.findViewById(R.id.pincode_confirm_passwd)).getText().toString();
		if (confirmPasswd == null) {
			confirmPasswd = new String("");
		}
		String password = AppContext.getInstance(this.activity).getPassword();
		// The match test comes first. For example, a wrong old password together with mismatched
		// new fields shows only the not-confirmed message.
		if (!newPasswd.equals(confirmPasswd)) {
			ToastHelper.showResText(this.activity, R.string.net_passwd_not_confirm, 1);
			dialog.dismiss();
		} else if (oldPasswd.equals(password)) {
			// A non-empty new password replaces the stored one and leaves the protection switches
			// as they were.
			if (newPasswd.length() > 0) {
				AppContext.getInstance(this.activity).setPassword(newPasswd);
				ToastHelper.showResText(this.activity, R.string.net_passwd_changed, 1);
			} else {
				// An empty new password turns all protections off
				AppContext.getInstance(this.activity).setPassword(newPasswd);
				FexApplication app = FexApplication.getInstance();
				// Each checkbox and its matching application flag are cleared as a pair, so the
				// screen and the runtime state agree.
				this.activity.firstProtectionPreference.setChecked(false);
				app.setFirstProtectionEnabled(false);
				this.activity.secondProtectionPreference.setChecked(false);
				app.setSecondProtectionEnabled(false);
				this.activity.thirdProtectionPreference.setChecked(false);
				app.setThirdProtectionEnabled(false);
				this.activity.changePasswordPreference.setEnabled(false);
				ToastHelper.showResText(this.activity, R.string.passwd_stop_protect, 1);
			}
			dialog.dismiss();
		} else {
			ToastHelper.showResText(this.activity, R.string.msg_wrong_password, 1);
			dialog.dismiss();
		}
	}
}
