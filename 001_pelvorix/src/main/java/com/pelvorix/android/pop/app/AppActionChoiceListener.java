/*
 * Carries out the action picked for a list of dropped apps, after closing the dialog.
 */
package com.pelvorix.android.pop.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelvorix.fs.impl.app.AppFile;

import java.util.List;

/**
 * The action picked for dropped apps: 0 opens the first, 1 uninstalls each, 2 backs them up.
 */
class AppActionChoiceListener implements DialogInterface.OnClickListener {
    final AppManager manager;
    final Activity activity;
    final List<AppFile> apps;

    AppActionChoiceListener(AppManager manager, Activity activity, List<AppFile> apps) {
        this.manager = manager;
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            // Opening uses only the first app, so an empty list throws IndexOutOfBoundsException
            // here.
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(apps.get(0).getPackageName());
            // getLaunchIntentForPackage returns null for a package without a launcher activity;
            // such an app is then not opened and nothing is reported.
            if (launch != null) {
                activity.startActivity(launch);
            }
        } else if (which == 1) {
            for (AppFile app : apps) {
                // One ACTION_DELETE request is started per app, so the user confirms each
                // uninstall separately.
                activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName())));
            }
        } else {
            // Every index other than 0 and 1 ends here and backs the apps up.
            manager.extractApps(apps);
        }
    }
}
