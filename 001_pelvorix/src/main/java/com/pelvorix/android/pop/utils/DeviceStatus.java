package com.pelvorix.android.pop.utils;

import android.os.Environment;

/**
 * The state of the device's shared storage.
 */
public final class DeviceStatus {
    private DeviceStatus() {
    }

    /** The shared storage is mounted and can be written. */
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Lists can be pulled to refresh: the pull-to-refresh views work on every version the app runs on. */
    public static boolean isPullToRefreshSupported() {
        return true;
    }
}
