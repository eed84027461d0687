/*
 * Receives package broadcasts and shows a short toast once an install, update or uninstall has
 * finished.
 */
package com.pelvorix.android.pop.view;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

/**
 * Tells the user that an install or an uninstall the installer ran has finished.
 */
class PackageResultListener implements PackageListener {
    final FileExplorerActivity activity;

    PackageResultListener(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPackageInstalled(Context context, Intent intent) {
        // an update is told once, by its REPLACED broadcast
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // A fresh install is reported here and an update by onPackageUpdated, so an update
            // never gets two toasts.
            ToastHelper.showResText(activity, R.string.apk_notify_in_succ, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onPackageUpdated(Context context, Intent intent) {
        // An update uses the same success text as a fresh install.
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            ToastHelper.showResText(activity, R.string.apk_notify_in_succ, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onPackageRemoved(Context context, Intent intent) {
        // A removal flagged as replacing is the first half of an update, so it stays silent.
        if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            ToastHelper.showResText(activity, R.string.apk_notify_un_finish, Toast.LENGTH_SHORT);
        }
    }
}
