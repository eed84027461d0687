/*
 * Shows the PCS login dialog and attaches PcsDialogCallback, which reaches the ErrorListener's
 * target through the owner chain.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.ui.pcs.PcsLoginDialog;

class PcsDialogRunnable implements Runnable {
	final ErrorListener owner;

	PcsDialogRunnable(ErrorListener e) {
		owner = e;
	}

	@Override
	public void run() {
		PcsLoginDialog dialog = new PcsLoginDialog(
				owner.activity);
		// The listener is set before show so that no login result is missed.
		dialog.setListener(new PcsDialogCallback(this));
		dialog.show();
	}
}
