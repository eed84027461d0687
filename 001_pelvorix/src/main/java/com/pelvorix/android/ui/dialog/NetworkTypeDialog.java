/*
 * Builds a non-cancelable single-choice dialog of the four server protocols in its constructor and
 * passes the pick to NetworkTypeClickListener. show() displays it and isDialogShowing reports its
 * state.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;

import com.pelvorix.android.pop.prp.R;

public class NetworkTypeDialog {
	Context context;
	private AppDialog dialog;

	public NetworkTypeDialog(Context context) {
		this.context = context;

		createDialog();
	}

	private void createDialog() {
		// The order here defines the positions that NetworkTypeClickListener switches on.
		String[] type = new String[] { "ftp", "sftp", "ftps", "webdav" };

		this.dialog = new DialogBuilder(this.context).setSingleChoiceItems(type, -1,
				new NetworkTypeClickListener(this)).setTitle(
				R.string.action_new).setCancelable(false).create();
	}

	public boolean isDialogShowing() {
		if ((this.dialog != null) && (this.dialog.isShowing())) {
			return true;
		}
		return false;
	}

	public void show() {
		if (this.dialog != null)
			this.dialog.show();
	}
}
