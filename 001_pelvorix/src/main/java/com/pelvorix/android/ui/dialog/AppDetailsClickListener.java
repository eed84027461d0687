/*
 * Button handler for AppInfoDialog. It closes the dialog, then opens the system's app-details
 * settings screen for the dialog's package. When the dialog has no app info, it shows an
 * operation-failed toast instead.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

/**
 * Opens the system settings page of the dialog's app.
 */
class AppDetailsClickListener implements DialogInterface.OnClickListener {
    final AppInfoDialog owner;

    AppDetailsClickListener(AppInfoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first closes the dialog whichever branch runs.
        dialog.dismiss();
        if (owner.appInfo == null) {
            ToastHelper.showResText(owner.context, R.string.operation_failed, 0);
            return;
        }
        // The settings action takes a "package:" URI followed by the package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + owner.appInfo.getPackageName()));
        owner.context.startActivity(intent);
    }
}
