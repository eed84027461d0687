package com.pelvorix.android.pop.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvorix.android.util.MimeUtils;
import com.pelvorix.android.util.PathUtils;

import java.io.File;

/** Intents that open a file with an app for its type. */
public final class FileIntentFactory {

    private FileIntentFactory() {
    }

    /** A view intent for the file at path; null when its type is not known. */
    public static Intent createOpenIntent(Context context, String path) {
        String mime = MimeUtils.getMimeType(PathUtils.getFileName(path));
        if (mime == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(PathUtils.toLocalPath(path))), mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
