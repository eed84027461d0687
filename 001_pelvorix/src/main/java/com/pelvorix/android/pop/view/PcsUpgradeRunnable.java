package com.pelvorix.android.pop.view;

import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

class PcsUpgradeRunnable implements Runnable {
	final FileExplorerActivity activity;

	PcsUpgradeRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		int i = activity.findWindowIndex("pcs://");
		// Any index above -1 counts as an existing window.
		if (i > -1) {
			activity.switchToWindow(i);
		} else {
			activity.openNewWindow("pcs://");
		}
		ToastHelper.showResText(activity,
				R.string.baidu_disk_upgrade_pcs_message, Toast.LENGTH_LONG);
	}
};
