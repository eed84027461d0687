package com.pelvorix.android.util;

import android.util.Log;

/**
 * Error lines for the device log.
 */
public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
