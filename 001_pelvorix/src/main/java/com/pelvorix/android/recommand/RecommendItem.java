package com.pelvorix.android.recommand;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An app of the recommendations: its name, icon, version and package file, which it launches by
 * its package's launch intent.
 */
public class RecommendItem {
    final Context context;
    public String packageName;
    public String name;
    public Drawable icon;
    public String version;
    public String path;

    public RecommendItem(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    /** Starts the app; nothing when it has no launcher entry. */
    public void launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Ends the app's background processes. */
    public void stop() {
        ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(packageName);
    }
}
