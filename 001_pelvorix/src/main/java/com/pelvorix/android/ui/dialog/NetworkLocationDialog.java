/*
 * Builds a non-cancelable single-choice dialog of network location kinds in the constructor and
 * passes each pick to NetworkLocationClickListener; show() displays it.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.impl.adb.AdbHelper;

import java.util.ArrayList;

public class NetworkLocationDialog {
	Context context;
	private AppDialog dialog;

	public NetworkLocationDialog(Context context) {
		this.context = context;

		createDialog();
	}

	private void createDialog() {
		ArrayList list = new ArrayList();
		list.add("ftp");
		list.add("sftp");
		list.add("ftps");
		list.add("webdav");
		list.add(this.context.getString(R.string.location_lan));
		list.add(this.context.getString(R.string.location_cloud));
		// The ADB entry is appended last and only when AdbHelper reports it available, so when
		// present it sits at position 6.
		if (AdbHelper.isAvailable()) {
			list.add(this.context.getString(R.string.location_adb));
		}

		String[] type = (String[]) list.toArray(new String[list.size()]);

		this.dialog = new DialogBuilder(this.context).setSingleChoiceItems(type, -1,
				new NetworkLocationClickListener(this)).setTitle(
				R.string.action_new).setCancelable(false).create();
	}

	public void show() {
		if (this.dialog != null)
			this.dialog.show();
	}
}
