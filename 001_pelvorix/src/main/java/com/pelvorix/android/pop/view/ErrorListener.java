/*
 * Error callback that toasts any non-null message and, for error codes 31041 through 31046
 * inclusive, opens a login dialog on the UI thread. The view and path saved by setTarget are what
 * PcsDialogCallback re-browses once that login succeeds.
 */
package com.pelvorix.android.pop.view;

import android.widget.Toast;

import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.fs.impl.pcs.ErrorCallback;

public class ErrorListener implements ErrorCallback {
	BaseExplorerView target;
	String targetPath;
	final FileExplorerActivity activity;

	public ErrorListener(FileExplorerActivity a) {
		activity = a;
	}

	/**
	 * Call this before errors arrive; otherwise target stays null and a successful login changes
	 * no view.
	 */
	public void setTarget(BaseExplorerView v, String path) {
		target = v;
		targetPath = path;
	}

	@Override
	public void onError(String path, int errorCode, final String message) {
		if (message != null)
			ToastHelper.showText(activity, message, Toast.LENGTH_SHORT);
		// PCS error codes that bring up the PCS dialog
		if (errorCode >= 31041
				&& errorCode <= 31046) {
			activity.runOnUiThread(new PcsDialogRunnable(this));
		}
	}

}
