/*
 * Sets the password while switching on one protection. It needs a non-empty new password that
 * equals the confirmation. It then stores the password, checks the protection preference chosen by
 * the mode and enables that protection in the application object. Failures only show a toast, and
 * the dialog is dismissed in every case.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.view.ToastHelper;

class SetPasswordConfirmListener implements DialogInterface.OnClickListener {
	final PopPreferenceActivity activity;
	/**
	 * 108 turns on the first protection, 111 the second and 113 the third. Any other value stores
	 * the password without enabling any protection.
	 */
	final int mode;

	SetPasswordConfirmListener(PopPreferenceActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	public void onClick(DialogInterface dialog, int which) {
		AppDialog d = (AppDialog) dialog;
		String newPasswd = ((EditText) d.findViewById(R.id.pincode_new_passwd)).getText().toString();
		String confirmPasswd = ((EditText) d.findViewById(R.id.pincode_confirm_passwd)).getText().toString();
		if (newPasswd == null || newPasswd.length() == 0) {
			ToastHelper.showResText(this.activity, R.string.net_passwd_can_not_null, 1);
		} else if (newPasswd.equals(confirmPasswd)) {
			AppContext.getInstance(this.activity).setPassword(newPasswd);
			if (this.mode == 108) {
				this.activity.firstProtectionPreference.setChecked(true);
				FexApplication.getInstance().setFirstProtectionEnabled(true);
			} else if (this.mode == 111) {
				this.activity.secondProtectionPreference.setChecked(true);
				FexApplication.getInstance().setSecondProtectionEnabled(true);
			} else if (this.mode == 113) {
				this.activity.thirdProtectionPreference.setChecked(true);
				FexApplication.getInstance().setThirdProtectionEnabled(true);
			}
			// Change-password becomes available whenever a password has been stored, whatever the
			// mode.
			this.activity.changePasswordPreference.setEnabled(true);
		} else {
			ToastHelper.showResText(this.activity, R.string.net_passwd_not_confirm, 1);
		}
		dialog.dismiss();
	}
}
