/*
 * Builds one send intent for a list of paths. Each local path becomes a content URI from the app's
 * FileProvider, and a single MIME type for all of them is worked out from the file names. One file
 * goes as ACTION_SEND and several go as ACTION_SEND_MULTIPLE; the intent is wrapped in the system
 * chooser, with read permission granted on the URIs.
 */
package com.pelvorix.android.pop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Hands files of the device to another app (the system's chooser), through the app's file
 * provider. Paths that are not on the device are left out.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void shareFile(Context context, String path) {
        shareFiles(context, Collections.singletonList(path));
    }

    public static void shareFiles(Context context, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        String type = null;
        for (String path : paths) {
            if (!PathUtils.isLocalPath(path)) {
                continue;
            }
            uris.add(toContentUri(context, path));
            String fileType = mimeTypeOf(PathUtils.getFileName(path));
            type = type == null || type.equals(fileType) ? fileType : "*/*";
        }
        // With no local path at all, nothing is started.
        if (uris.isEmpty()) {
            return;
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.action_share_via));
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** Other apps may not open file:// URIs, so local files go out through the app's FileProvider. */
    public static Uri toContentUri(Context context, String path) {
        File file = new File(PathUtils.toLocalPath(path));
        // The authority is the package name plus ".fileprovider". FileProvider.getUriForFile
        // throws IllegalArgumentException for a file outside the provider's configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static String mimeTypeOf(String name) {
        String extension = PathUtils.getExtension(name);
        String type = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1).toLowerCase(Locale.US));
        return type == null ? "*/*" : type;
    }
}
