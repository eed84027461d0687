package com.pelvorix.android.pop;

import android.os.Environment;

/**
 * Where the device's shared storage is, and where the pickers start.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * The primary shared storage ("the SD card").
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The folder the path pickers open on.
     */
    public static String getDefaultPath() {
        return getExternalStoragePath();
    }
}
