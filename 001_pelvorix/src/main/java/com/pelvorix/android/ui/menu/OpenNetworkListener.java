package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

class OpenNetworkListener implements DialogInterface.OnClickListener {
	private final CloudSyncMenuListener owner;
	
	OpenNetworkListener(CloudSyncMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Closes the no-cloud dialog, then opens the network root in the browser.
		owner.owner.activity.openPath("net://");
	}

}
