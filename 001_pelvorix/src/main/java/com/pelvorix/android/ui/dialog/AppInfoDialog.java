package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileType;
import com.pelvorix.fs.impl.adb.AdbHelper;
import com.pelvorix.fs.impl.app.AppFile;
import com.pelvorix.fs.util.SizeFormatter;

/**
 * An installed app or a package file: its name, version, package and size, with its system
 * settings page and its market page a tap away. A package file the package manager can't read
 * has no app info.
 */
public class AppInfoDialog extends AppDialog {
    final Context context;
    final FileItem file;
    final AppFile appInfo;

    public AppInfoDialog(Context context, FileItem file) {
        super(context);
        this.context = context;
        this.file = file;
        this.appInfo = file instanceof AppFile ? (AppFile) file : readPackage(context, file);
        setTitle(appInfo != null ? appInfo.getTitle() : file.getName());
        setMessage((appInfo != null ? appInfo.getPackageName() + "\n" : "") + SizeFormatter.formatSize(file.length()));
        setLeftButton(context.getText(R.string.menu_detail), new AppDetailsClickListener(this));
        setRightButton(context.getText(R.string.recommend_button_market_download), new OpenAppInfoClickListener(this));
        // a package file can be run on a connected ADB device
        if (!(file instanceof AppFile) && AdbHelper.isConnected()) {
            setMiddleButton(context.getText(R.string.action_launch), new AdbLaunchClickListener(this));
        }
    }

    private static AppFile readPackage(Context context, FileItem file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        info.applicationInfo.sourceDir = file.getAbsolutePath();
        info.applicationInfo.publicSourceDir = file.getAbsolutePath();
        String label = pm.getApplicationLabel(info.applicationInfo).toString();
        AppFile app = new AppFile(file.getAbsolutePath(), FileType.FILE, label, info.applicationInfo);
        app.setLabel(label);
        app.setVersionName(info.versionName);
        return app;
    }
}
