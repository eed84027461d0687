package com.pelvorix.android.pop.view.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.pelvorix.android.pop.FexApplication;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.ShareHelper;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.task.FileCopyTask;

import java.io.File;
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

    /**
     * Copies the remote file to localPath (replacing it), showing the copy's progress if asked,
     * then runs task on the UI thread once the copy has succeeded.
     */
    public static void downloadThenRun(Activity activity, String remotePath, String localPath,
            Runnable task, boolean showProgress) {
        FileManager files = FileManager.getInstance();
        FileCopyTask copy = new FileCopyTask(files, files.toFileItem(remotePath),
                files.toFileItem(PathUtils.getParentPath(localPath)), PathUtils.getFileName(localPath));
        copy.setOverwrite(true);
        copy.addPostListener(new RunAfterCopyListener(activity, task));
        if (showProgress) {
            new TaskProgressDialog(activity, PathUtils.getFileName(remotePath), copy).show();
        }
        copy.execute();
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

    /**
     * A view intent for the local file at path, typed by its extension; null when the path or
     * its type is unknown.
     */
    public static Intent createIntent(String path) {
        String extension = path == null ? null : PathUtils.getExtension(path);
        String type = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1).toLowerCase());
        if (type == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(PathUtils.toLocalPath(path))), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Another app's activity is started in a task of its own. */
    public static boolean needsNewTask(String packageName) {
        return !FexApplication.getInstance().getPackageName().equals(packageName);
    }

    public static void addFlags(Intent intent, int flags) {
        intent.addFlags(flags);
    }

    /** Starts the app's own screen activityClass on the item at path. */
    public static void launch(Activity activity, String path, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        intent.setData(Uri.parse(path));
        activity.startActivity(intent);
    }
}
