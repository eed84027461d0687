/*
 * Dialog button handler that first closes the dialog and then opens the app store page for a fixed
 * package, using the context supplied at construction.
 */
package com.pelvorix.android.pop.app;

import android.content.Context;
import android.content.DialogInterface;

import com.pelvorix.android.pop.utils.PackageUtils;

final class LockerLaunchListener implements DialogInterface.OnClickListener {
	final Context context;

	LockerLaunchListener(Context context) {
		this.context = context;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PackageUtils.openMarketPage(this.context, "com.pelvorix.locker", "pname");
	}
}
