/*
 * Dismisses the dialog, then opens the market page for the app held by AppInfoDialog, or shows an
 * operation-failed toast when no app info is set.
 */
package com.pelvorix.android.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.PackageUtils;
import com.pelvorix.android.ui.view.ToastHelper;

class OpenAppInfoClickListener implements DialogInterface.OnClickListener {
    final AppInfoDialog owner;

    OpenAppInfoClickListener(AppInfoDialog appInfoDialog) {
        this.owner = appInfoDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.owner.appInfo != null) {
            // If no activity can handle the market request, the exception is swallowed, so the tap
            // only closes the dialog.
            try {
                PackageUtils.openMarketPage(this.owner.context, this.owner.appInfo.getPackageName(), "pname");
            } catch (ActivityNotFoundException e) {
            }
        } else {
            ToastHelper.showResText(this.owner.context, R.string.operation_failed, 0);
        }
    }
}
