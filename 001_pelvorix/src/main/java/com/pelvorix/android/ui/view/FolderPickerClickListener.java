package com.pelvorix.android.ui.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.widget.FileChooserDialog;

class FolderPickerClickListener implements OnClickListener {

	final ServerSettingView owner;

	FolderPickerClickListener(ServerSettingView owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		// Opens at the storage's folder with no filter and directories sorted first. A chosen folder, a clear
		// and a cancel each close the dialog.
		FileChooserDialog dialog = new FolderPickerDialog(this,
				owner.activity, DateUtils.getDefaultPath(),
				null, true);

		dialog.setTitle(owner.loadText(R.string.action_select));

		dialog.setOnFileSelectedListener(
				new FolderPathSelectedListener(this, dialog));

		dialog.setMiddleButton(owner.loadString(R.string.action_clear),
				new ClearPathClickListener(this, dialog));

		dialog.setCancelButton(owner.loadString(R.string.confirm_cancel),
				new DialogCancelClickListener(this, dialog));
		dialog.show();
	}
}
