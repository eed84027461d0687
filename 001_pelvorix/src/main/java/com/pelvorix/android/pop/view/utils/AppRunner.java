package com.pelvorix.android.pop.view.utils;

import android.app.Activity;
import android.content.Intent;

import com.pelvorix.android.pop.utils.ShareHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.impl.local.LocalFileObject;

import java.util.List;

public final class AppRunner {
    private AppRunner() {
    }

    /**
     * The key of a path in the remote file lists.
     */
    public static String getPathKey(String path) {
        return PathUtils.normalizePath(path);
    }

    /**
     * Hands each package file to the system installer.
     */
    public static void installApks(Activity activity, List<String> paths, List<LocalFileObject> files) {
        for (String path : paths) {
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setDataAndType(ShareHelper.toContentUri(activity, path), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
    }
}
