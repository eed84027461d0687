package com.pelvorix.android.pop.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.MimeUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands files to other apps.
 */
public final class FileActionUtils {
    private static final String AUTHORITY = "com.pelvorix.android.pop.prp.files";

    private FileActionUtils() {
    }

    /**
     * Lets the user pick an app to send the files to.
     */
    public static void sendFiles(Activity activity, List<FileItem> files) {
        if (files.isEmpty()) {
            return;
        }
        Intent intent;
        if (files.size() == 1) {
            intent = buildSendIntent(activity, files.get(0).getAbsolutePath());
        } else {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (FileItem file : files) {
                uris.add(toContentUri(activity, file.getAbsolutePath()));
            }
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_send)));
    }

    public static void shareFile(Activity activity, String path) {
        activity.startActivity(Intent.createChooser(buildSendIntent(activity, path),
                activity.getString(R.string.action_share_via)));
    }

    private static Intent buildSendIntent(Activity activity, String path) {
        String type = MimeUtils.getMimeType(PathUtils.getFileName(path));
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, toContentUri(activity, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    // Other apps may not open file:// URIs, so files go out through the app's FileProvider.
    private static Uri toContentUri(Activity activity, String path) {
        return FileProvider.getUriForFile(activity, AUTHORITY, new File(PathUtils.toLocalPath(path)));
    }
}
