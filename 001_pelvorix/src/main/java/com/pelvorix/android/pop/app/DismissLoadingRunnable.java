/*
 * Closes LoadingDialog's shared progress dialog and clears the reference. The showing flag is
 * reset even if dismissing throws.
 */
package com.pelvorix.android.pop.app;

final class DismissLoadingRunnable implements Runnable {
	public void run() {
		try {
			if (LoadingDialog.dialog != null) {
				LoadingDialog.dialog.dismiss();
				LoadingDialog.dialog = null;
				LoadingDialog.showing = false;
			}
		} catch (Exception e) {
		} finally {
			LoadingDialog.showing = false;
		}
	}
}
