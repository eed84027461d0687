/*
 * Builds an AppFile for this app from its ApplicationInfo, with sourceDir as the path, plus its
 * label and version name, and shows it in the UI package's info dialog.
 */
package com.pelvorix.android.pop.app;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pelvorix.fs.FileType;
import com.pelvorix.fs.impl.app.AppFile;

/**
 * The app's own info: its name, version, package and size, in the app info dialog.
 */
public final class AppInfoDialog {
    private AppInfoDialog() {
    }

    public static void show(Activity activity) {
        ApplicationInfo info = activity.getApplicationInfo();
        String label = activity.getPackageManager().getApplicationLabel(info).toString();
        // String.valueOf turns a null sourceDir into the text "null" rather than failing.
        AppFile app = new AppFile(String.valueOf(info.sourceDir), FileType.FILE, label, info);
        app.setLabel(label);
        try {
            app.setVersionName(activity.getPackageManager().getPackageInfo(info.packageName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        new com.pelvorix.android.ui.dialog.AppInfoDialog(activity, app).show();
    }
}
