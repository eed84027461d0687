package com.pelvorix.android.util;

import android.webkit.MimeTypeMap;

/**
 * MIME types of files, by their extension.
 */
public final class MimeUtils {

    private MimeUtils() {
    }

    /**
     * The MIME type the platform knows for the file name's extension, null when it knows none.
     */
    public static String getMimeType(String fileName) {
        String extension = PathUtils.getExtension(fileName);
        if (extension == null) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1).toLowerCase());
    }
}
