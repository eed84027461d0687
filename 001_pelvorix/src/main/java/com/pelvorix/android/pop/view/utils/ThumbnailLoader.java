package com.pelvorix.android.pop.view.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.io.File;
import java.util.List;

/**
 * The thumbnails kept in the app's cache folder, and the apps that open a file.
 */
public class ThumbnailLoader {
    private static final String PREFS = "recommend";
    private static ThumbnailLoader instance;

    public static synchronized ThumbnailLoader getInstance() {
        if (instance == null) {
            instance = new ThumbnailLoader();
        }
        return instance;
    }

    /**
     * The activities that take intent, with their labels and icons; empty when none does.
     */
    public static ResolvedApp[] getApps(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ResolvedApp[] apps = new ResolvedApp[infos.size()];
        for (int i = 0; i < apps.length; i++) {
            ResolveInfo info = infos.get(i);
            apps[i] = new ResolvedApp();
            apps[i].packageName = info.activityInfo.packageName;
            apps[i].className = info.activityInfo.name;
            apps[i].label = info.loadLabel(pm);
            apps[i].icon = info.loadIcon(pm);
        }
        return apps;
    }

    /** Milliseconds since the recommendations were last fetched (all of time if never). */
    public long getTimeSinceLastRefresh(Context context) {
        return System.currentTimeMillis()
                - context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong("refresh_time", 0L);
    }

    /** Fetches the recommendations again. */
    public void refresh(boolean force, boolean notify) {
    }

    /** Drops what was loaded for the screen being left. */
    public void release() {
    }

    /**
     * Deletes every cached thumbnail.
     */
    public static void clean(Context context) {
        delete(new File(context.getCacheDir(), "thumbnails"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
