/*
 * Runnable that always updates the activity's scan progress and, when keepProgress is false, also
 * dismisses the progress dialog if one exists and is showing.
 */
package com.pelvorix.android.pop.view;

class DismissProgressRunnable implements Runnable {
	final ScanCallback owner;
	final boolean keepProgress;

	DismissProgressRunnable(ScanCallback s, boolean b) {
		owner = s;
		keepProgress = b;
	}

	@Override
	public void run() {
		owner.activity.updateScanProgress();
		// ScanCallback passes its screen-shown flag as keepProgress.
		if (!keepProgress) {
			if (owner.activity.progressDialog != null && owner.activity.progressDialog.isShowing()) {
				owner.activity.progressDialog.dismiss();
			}
		}
	}
};
