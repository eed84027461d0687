/*
 * Deferred step handed to PluginInstaller. When run, it opens a NewServerDialog for the chosen
 * protocol using the location dialog's context, which must be an Activity.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;

class NetworkLocationLoginRunnable implements Runnable {
	final String type;
	final NetworkLocationClickListener owner;

	NetworkLocationLoginRunnable(NetworkLocationClickListener networkLocationClickListener, String type) {
		this.owner = networkLocationClickListener;
		this.type = type;
	}

	@Override
	public void run() {
		new NewServerDialog((Activity) this.owner.owner.context, this.type, true).showDialog();
	}
}
