package com.pelvorix.android.pop.view.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;

import java.io.File;

public final class AppRunner {
    private AppRunner() {
    }

    /**
     * The key of a path in the remote file lists.
     */
    public static String getPathKey(String path) {
        return PathUtils.normalizePath(path);
    }

    /** Lets the user pick any app for the file at path, its type unknown. */
    public static void openWithChooser(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(PathUtils.toLocalPath(path))), "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        runIntent(activity, intent, path);
    }

    /** Starts intent through the system chooser, titled with path's file name. */
    public static void runIntent(Activity activity, Intent intent, String path) {
        try {
            activity.startActivity(Intent.createChooser(intent, PathUtils.getFileName(path)));
        } catch (ActivityNotFoundException e) {
            ToastHelper.showResText(activity, R.string.app_type_error, 0);
        }
    }
}
