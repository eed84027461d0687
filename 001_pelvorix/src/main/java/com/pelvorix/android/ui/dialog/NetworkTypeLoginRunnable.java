/*
 * Deferred step handed to PluginInstaller. When run, it opens a NewServerDialog for the chosen
 * protocol with the type dialog's context, which the cast requires to be an Activity.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;

class NetworkTypeLoginRunnable implements Runnable {
	final NetworkTypeClickListener listener;
	final String type;

	NetworkTypeLoginRunnable(NetworkTypeClickListener networkTypeClickListener,
			String type) {
		this.listener = networkTypeClickListener;
		this.type = type;
	}

	@Override
	public void run() {
		new NewServerDialog(
				(Activity) this.listener.owner.context, this.type, true)
				.showDialog();
	}
}
