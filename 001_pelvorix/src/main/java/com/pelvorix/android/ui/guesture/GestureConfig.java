package com.pelvorix.android.ui.guesture;

import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.Prediction;

import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;

import java.io.File;
import java.util.List;

/**
 * Gestures: whether they are on, the stored ones (each kept under the action it runs) and the
 * actions. An action is one of ACTIONS, "open_folder" followed by a path or "start_app" followed
 * by a package name.
 */
public class GestureConfig {
    /** Follows the gesture setting; the main screen's pad reads it. */
    public static boolean enabled;

    public static final String OPEN_FOLDER = "open_folder";
    public static final String START_APP = "start_app";
    public static final String[] ACTIONS = {"home", "sdcard", "root", "refresh", "back", "recycle_bin"};
    public static final int[] ACTION_LABELS = {R.string.location_home, R.string.location_sdcard,
            R.string.location_device_root, R.string.action_refresh, R.string.action_back, R.string.recycle_title};
    // a drawn gesture runs the stored one's action when it scores above this
    private static final double MIN_SCORE = 1.0;

    private static GestureLibrary library;
    private static File libraryFile;

    /**
     * The stored gestures, in the app's files.
     */
    public static synchronized GestureLibrary getLibrary(Context context) {
        File file = new File(context.getFilesDir(), "gestures");
        if (library == null || !file.equals(libraryFile)) {
            library = GestureLibraries.fromFile(file);
            library.load();
            libraryFile = file;
        }
        return library;
    }

    /**
     * The action of the stored gesture the drawn one is, null for none.
     */
    public static String recognize(Context context, Gesture gesture) {
        List<Prediction> predictions = getLibrary(context).recognize(gesture);
        if (!predictions.isEmpty() && predictions.get(0).score > MIN_SCORE) {
            return predictions.get(0).name;
        }
        return null;
    }

    /** How the action is shown. */
    public static String getActionLabel(Context context, String action) {
        if (action.startsWith(OPEN_FOLDER)) {
            return context.getString(R.string.gesture_open_folder_prefix) + action.substring(OPEN_FOLDER.length());
        }
        if (action.startsWith(START_APP)) {
            return context.getString(R.string.gesture_start_app_prefix) + action.substring(START_APP.length());
        }
        for (int i = 0; i < ACTIONS.length; i++) {
            if (ACTIONS[i].equals(action)) {
                return context.getString(R.string.gesture_action_prefix) + context.getString(ACTION_LABELS[i]);
            }
        }
        return context.getString(R.string.gesture_action_prefix) + action;
    }

    /** Runs the action on the main screen. */
    public static void runAction(FileExplorerActivity activity, String action) {
        if (action.startsWith(OPEN_FOLDER)) {
            activity.gotoPath(action.substring(OPEN_FOLDER.length()));
        } else if (action.startsWith(START_APP)) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(action.substring(START_APP.length()));
            if (intent != null) {
                activity.startActivity(intent);
            }
        } else if ("home".equals(action)) {
            activity.showHome();
        } else if ("sdcard".equals(action)) {
            activity.gotoPath(DateUtils.getExternalStoragePath());
        } else if ("root".equals(action)) {
            activity.gotoPath("/");
        } else if ("refresh".equals(action)) {
            activity.refreshCurrentView();
        } else if ("back".equals(action)) {
            activity.onBackPressed();
        } else if ("recycle_bin".equals(action)) {
            activity.openNewWindow("recycle://");
        }
    }
}
