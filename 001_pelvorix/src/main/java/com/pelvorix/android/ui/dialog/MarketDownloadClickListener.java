/*
 * The package manager reads the package file again on each tap to get its package name, and
 * PackageUtils is then asked to open that package's market page.
 */
package com.pelvorix.android.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.PackageUtils;
import com.pelvorix.android.ui.view.ToastHelper;

/**
 * Opens the market's page of the app the package file holds, found by its package name.
 */
class MarketDownloadClickListener implements DialogInterface.OnClickListener {
    final InstallDialog owner;

    MarketDownloadClickListener(InstallDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PackageInfo info = owner.activity.getPackageManager().getPackageArchiveInfo(owner.item.getAbsolutePath(), 0);
        // If the file can't be read as a package, a toast is shown and the dialog stays open.
        if (info == null) {
            ToastHelper.showResText(owner.activity, R.string.app_type_error, 0);
            return;
        }
        try {
            PackageUtils.openMarketPage(owner.activity, info.packageName, "pname");
            dialog.dismiss();
        } catch (ActivityNotFoundException e) {
            ToastHelper.showResText(owner.activity, R.string.market_not_found, 0);
        }
    }
}
