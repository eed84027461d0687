package com.pelvorix.android.util;

import java.net.URLConnection;

/**
 * Tells kinds of files apart by the MIME type their names give.
 */
public class FileTypeUtils {

    public static boolean isImage(String path) {
        String type = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("image/");
    }
}
