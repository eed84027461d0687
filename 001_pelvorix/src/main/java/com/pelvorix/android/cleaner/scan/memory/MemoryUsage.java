package com.pelvorix.android.cleaner.scan.memory;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's memory as the system reports it.
 */
public class MemoryUsage {

    /** The share of the memory in use, 0 to 1; 0 when the system gives no figure. */
    public static float getUsedPercent(Context context) {
        ActivityManager.MemoryInfo info = getMemoryInfo(context);
        if (info.totalMem <= 0) {
            return 0f;
        }
        return (float) (info.totalMem - info.availMem) / info.totalMem;
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
