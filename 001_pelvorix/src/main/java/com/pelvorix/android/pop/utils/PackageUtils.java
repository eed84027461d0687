package com.pelvorix.android.pop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.app.IntentHelper;
import com.pelvorix.android.pop.app.TaskManagerActivity;
import com.pelvorix.android.pop.view.utils.ItemInfo;
import com.pelvorix.android.pop.view.utils.ThumbnailLoader;
import com.pelvorix.android.util.InstalledAppsUtil;

public class PackageUtils {

    public static String getAppLabel(PackageManager pm, ApplicationInfo info) {
        return pm.getApplicationLabel(info).toString();
    }

    /**
     * Opens the market's search for the package by the given field ("pname" for the package
     * name); throws ActivityNotFoundException when no market is installed.
     */
    public static void openMarketPage(Context context, String packageName, String field) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + field + ":" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The installed package's version code, or -1 when it is not installed. */
    public static int getVersionCode(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Whether the package is installed, as the installed apps were last read.
     */
    public static boolean isPackageInstalled(String packageName) {
        return InstalledAppsUtil.isInstalled(FexApplication.getInstance().getPackageManager(), packageName);
    }

    /** Opens the task manager: the running apps and the memory in use. */
    public static void openTaskManager(Activity activity) {
        activity.startActivity(new Intent(activity, TaskManagerActivity.class));
    }

    /**
     * Installs the recommended app: its store page (its action link, or the store's page for the
     * package) opens.
     */
    public static void installApp(Context context, ItemInfo info) {
        String url = info.getActionUrl();
        context.startActivity(IntentHelper.fromUrl(url != null ? url : ThumbnailLoader.getMarketUrl(info.packageName)));
    }
}
