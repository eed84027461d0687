package com.pelvorix.android.pop;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the junk cleaner remembers between runs: the last scan and clean, the sizes found, how
 * often the cleaner was opened and whether the user rated the app. Setters hold values until
 * save(); counters and flags are saved at once.
 */
public class CleanHistory {
    private static CleanHistory instance;

    private final Context appContext;
    private final SharedPreferences prefs;
    private long lastScanTime;
    private long lastCleanTime;
    private long totalSize;
    private long selectedSize;

    private CleanHistory(Context context) {
        appContext = context;
        prefs = context.getSharedPreferences("clean_history", Context.MODE_PRIVATE);
        lastScanTime = prefs.getLong("last_scan_time", 0L);
        lastCleanTime = prefs.getLong("last_clean_time", 0L);
        totalSize = prefs.getLong("total_size", 0L);
        selectedSize = prefs.getLong("selected_size", 0L);
    }

    public static synchronized CleanHistory getInstance(Context context) {
        // A new application object (one per test under Robolectric) gets a history of its own.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new CleanHistory(context.getApplicationContext());
        }
        return instance;
    }

    public void onScanFinished() {
        lastScanTime = System.currentTimeMillis();
        save();
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setLastCleanTime(long lastCleanTime) {
        this.lastCleanTime = lastCleanTime;
    }

    public void save() {
        prefs.edit()
                .putLong("last_scan_time", lastScanTime)
                .putLong("last_clean_time", lastCleanTime)
                .putLong("total_size", totalSize)
                .putLong("selected_size", selectedSize)
                .apply();
    }

    public void recordLaunch() {
        prefs.edit().putInt("launch_count", getLaunchCount() + 1).apply();
    }

    public int getLaunchCount() {
        return prefs.getInt("launch_count", 0);
    }

    public boolean isRated() {
        return prefs.getBoolean("rated", false);
    }

    public void setRated(boolean rated) {
        prefs.edit().putBoolean("rated", rated).apply();
    }
}
