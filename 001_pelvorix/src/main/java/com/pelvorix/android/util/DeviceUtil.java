package com.pelvorix.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.pelvorix.fs.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Small checks about the device, texts and lists.
 */
public final class DeviceUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DeviceUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * A Boolean as it is, a text "true" as true, anything else as false.
     */
    public static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(value.toString());
    }

    public static boolean isValidIndex(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }

    public static ArrayList<String> getFilePaths(List<FileItem> items) {
        ArrayList<String> paths = new ArrayList<String>();
        for (FileItem item : items) {
            paths.add(item.getAbsolutePath());
        }
        return paths;
    }

    /**
     * The items' paths, one a line.
     */
    public static String joinPaths(List<?> items) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(((FileItem) item).getAbsolutePath());
        }
        return sb.toString();
    }

    public static FileItem[] toArray(List<?> items) {
        return items.toArray(new FileItem[items.size()]);
    }

    /**
     * Runs the runnable on the main thread, after what is queued there.
     */
    public static void runOnUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * A screen at least 600dp wide in its narrow direction.
     */
    public static boolean isTablet(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }

    /**
     * Whether the activity was opened only to show a task's dialog (it carries the task id), and
     * so ends with it.
     */
    public static boolean shouldFinish(Activity activity) {
        return activity != null && activity.getIntent() != null && activity.getIntent().hasExtra("task_id");
    }

    public static boolean supportsNotificationBuilder() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Since Android 10 new media reach the other apps only through the media store.
     */
    public static boolean useMediaStore() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
