/*
 * Turns one protection off after the user re-enters the current password. The mode chosen at
 * construction picks which of the three protections is cleared, updating both its checkbox and its
 * application flag. When none of the three is still checked, the change-password entry is
 * disabled. The dialog is dismissed whether or not the password matched.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.view.ToastHelper;

class ClearProtectionListener implements DialogInterface.OnClickListener {
	final PopPreferenceActivity activity;
	/**
	 * Picks the protection to clear: 109 clears the first, 112 the second, 114 the third. Any
	 * other value clears nothing but still runs the final check.
	 */
	final int mode;

	ClearProtectionListener(PopPreferenceActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	public void onClick(DialogInterface dialog, int which) {
		AppDialog d = (AppDialog) dialog;
		String newPasswd = ((EditText) d.findViewById(R.id.pincode_new_passwd)).getText().toString();
		String password = AppContext.getInstance(this.activity).getPassword();
		// Empty input is rejected outright; otherwise the entry must equal the stored password
		// exactly.
		if (newPasswd == null || newPasswd.length() == 0 || !newPasswd.equals(password)) {
			ToastHelper.showResText(this.activity, R.string.msg_wrong_password, 1);
		} else {
			if (this.mode == 109) {
				this.activity.firstProtectionPreference.setChecked(false);
				FexApplication.getInstance().setFirstProtectionEnabled(false);
			} else if (this.mode == 112) {
				this.activity.secondProtectionPreference.setChecked(false);
				FexApplication.getInstance().setSecondProtectionEnabled(false);
			} else if (this.mode == 114) {
				this.activity.thirdProtectionPreference.setChecked(false);
				FexApplication.getInstance().setThirdProtectionEnabled(false);
			}
			// This check runs after clearing, so the entry is disabled only when no protection is
			// left on.
			if (!this.activity.firstProtectionPreference.isChecked()
					&& !this.activity.secondProtectionPreference.isChecked()
					&& !this.activity.thirdProtectionPreference.isChecked()) {
				this.activity.changePasswordPreference.setEnabled(false);
			}
		}
		dialog.dismiss();
	}
}
