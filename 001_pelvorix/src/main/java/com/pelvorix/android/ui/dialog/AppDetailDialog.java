package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.impl.app.AppFile;
import com.pelvorix.fs.util.SizeFormatter;

/**
 * The details of an installed app: its name as the title; package, version, size of its package
 * file and that file's path as the message.
 */
public class AppDetailDialog extends AppDialog {

    public AppDetailDialog(Activity activity, AppFile app) {
        super(activity);
        setTitle(app.getName());
        StringBuilder message = new StringBuilder(app.getPackageName());
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            if (info.versionName != null) {
                message.append('\n').append(info.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        message.append('\n').append(SizeFormatter.formatSize(app.length()));
        message.append('\n').append(app.getPath());
        setMessage(message.toString());
        setSingleButton(activity.getString(R.string.confirm_ok), null);
    }
}
