package com.pelvorix.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvorix.android.pop.FexApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts usage events on the device (there is no back end): how often each event happened, and
 * on how many days it happened at least once.
 */
public class Analytics {
    private static Analytics instance;

    private final SharedPreferences counts;

    private Analytics(Context context) {
        counts = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
    }

    /**
     * Null while the application is not started.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null && FexApplication.getInstance() != null) {
            instance = new Analytics(FexApplication.getInstance());
        }
        return instance;
    }

    public static void trackEvent(String event, String label) {
        Analytics analytics = getInstance();
        if (analytics != null) {
            String key = event + "|" + label;
            analytics.counts.edit().putInt(key, analytics.counts.getInt(key, 0) + 1).apply();
        }
    }

    /**
     * Counted once a day.
     */
    public static void trackUniqueEvent(String event, String label) {
        Analytics analytics = getInstance();
        if (analytics != null) {
            String key = "uv|" + event + "|" + label;
            String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
            if (!today.equals(analytics.counts.getString(key + "|day", null))) {
                analytics.counts.edit().putString(key + "|day", today)
                        .putInt(key, analytics.counts.getInt(key, 0) + 1).apply();
            }
        }
    }
}
